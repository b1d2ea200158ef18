/*
 * Shows the Message Center inbox as a list fed by the activity-scoped view model, with
 * pull-to-refresh and an optional ad. While resumed, the fragment registers InboxChangeListener on
 * the shared inbox and starts a fetch, and onPause removes the listener. Each alerts emission
 * stops the refresh spinner and creates the ad view once if an Ads entry is present. It then
 * submits the list items and switches between the list and the empty-state group. Row taps and
 * deletes go to AlertItemClickListener, which reaches back into inbox and viewModel.
 */
package com.cylara.news.news.alertinbox

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.cylara.news.PreferenceStorage
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.core.extensions.dpToPx
import com.cylara.news.core.extensions.lifecycleAwareLazy
import com.cylara.news.home.databinding.FragmentAlertInboxBinding
import com.cylara.news.ui.model.Ads
import com.cylara.news.ui.model.ListItemModel
import com.cylara.news.ui.view.NbcAdView
import com.urbanairship.messagecenter.Inbox
import com.urbanairship.messagecenter.MessageCenter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AlertInboxFragment : Hilt_AlertInboxFragment<FragmentAlertInboxBinding>(
  FragmentAlertInboxBinding::inflate
) {

  @Inject
  lateinit var preferenceStorage: PreferenceStorage

  @Inject
  lateinit var analyticsManager: AnalyticsManager

  companion object

  private var adView: NbcAdView? = null
  val viewModel by activityViewModels<AlertInboxViewModel>()
  /**
   * First accessed in onViewCreated, because viewLifecycleOwner does not exist before the view is
   * created.
   */
  private val adapter = lifecycleAwareLazy {
    AlertInboxAdapter(
      onItemClickListener = AlertItemClickListener(this),
      lifecycleOwner = viewLifecycleOwner
    )
  }

  /**
   * Read when the fragment is constructed, so MessageCenter must already be set up at that point.
   */
  val inbox: Inbox = MessageCenter.shared().inbox
  private val alertInboxListener by lazy { InboxChangeListener(this) }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.apply {
      recyclerView.addItemDecoration(
        AlertsInboxItemDecoration(dpToPx(16))
      )
      // Overrides the default params so rows span the full width and wrap their height.
      recyclerView.layoutManager = object : LinearLayoutManager(requireContext()) {
        override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
          return RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
          )
        }
      }
      recyclerView.adapter = adapter.value
      val refreshListener = RefreshListener(this@AlertInboxFragment)
      binding.swipeRefreshLayout.setOnRefreshListener(refreshListener)

      viewModel.alerts.observe(viewLifecycleOwner) { alertMessages ->
        binding.swipeRefreshLayout.isRefreshing = false
        // Only the first Ads entry configures the ad, and any later ones are ignored.
        val adConfig = alertMessages.filterIsInstance<Ads>().firstOrNull()

        if (adConfig != null) {
          // The ad is created and requested once per view. Later emissions reuse it until an
          // emission without Ads clears it.
          if (adView == null) {
            adView = NbcAdView(requireContext())
            adView?.setAdConfig(adConfig)
            adView?.requestAd()
            adapter.value.adView = adView
          }
        } else {
          adView = null
          adapter.value.adView = null
        }

        // Only ListItemModel entries reach the adapter, and other entries are dropped.
        adapter.value.submitList(alertMessages.filterIsInstance<ListItemModel>())
        // An empty list hides the list and shows the empty-state group; for example, zero messages
        // gives recyclerView GONE and group VISIBLE.
        binding.recyclerView.visibility = if (alertMessages.isNotEmpty()) View.VISIBLE else View.GONE
        binding.group.visibility = if (alertMessages.isEmpty()) View.VISIBLE else View.GONE
        // Logged on every emission, including refreshes, not only when the screen first opens.
        Firebase.analytics.logEvent("alertInboxOpened") {
          param("nbcu_screen_class", AlertInboxFragment::class.java.name)
        }
      }

    }
  }

  override fun onDestroyView() {
    // Drops the ad view, adapter and refresh listener so none of them outlive the view.
    adView = null
    binding.recyclerView.adapter = null
    binding.swipeRefreshLayout.setOnRefreshListener(null)
    super.onDestroyView()
  }

  override fun onPause() {
    inbox.removeListener(alertInboxListener)
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
    // Records the time the inbox was last viewed each time the screen resumes.
    preferenceStorage.setLastAlertTime(System.currentTimeMillis())
    analyticsManager.trackAlertInboxView()

    inbox.addListener(alertInboxListener)
    // No callback is passed, so changes are seen through alertInboxListener, which is registered
    // just above.
    inbox.fetchMessages(null)
  }

}
