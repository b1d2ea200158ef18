/*
 * Hosts the live watch screen: it observes page data in the activity-scoped WatchViewModel and
 * renders each successful result into a Compose view through WatchObserverContent, which also
 * creates the child PlayerFragment. A second observer, on the player view model's smil content,
 * hides the retry view once content arrives. WatchViewModel.lastUpdate is stamped on pause and on
 * picture-in-picture changes, and is compared with the config cache timeout on resume and on view
 * creation to decide whether cached page data is stale. refreshWatchPage clears smil content and
 * requests the page and schedule again. onDestroyView removes both observers and the player
 * fragment, so the next view starts without a player.
 */
package com.cylara.news.news.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.media3.common.util.UnstableApi
import com.cylara.news.PreferenceStorage
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.config.ConfigUtils
import com.cylara.news.home.databinding.FragmentWatchBinding
import com.cylara.news.network.ApiResult
import com.cylara.news.network.model.FastAvailableOn
import com.cylara.news.network.model.NewsFeedItem
import com.cylara.news.network.model.Video
import com.cylara.news.network.model.config.TabBarItem
import com.cylara.news.network.model.config.WatchData
import com.cylara.news.player.PlayerFragment
import com.cylara.news.player.PlayerFragmentViewModel
import com.cylara.news.videoplayer.smil.SmilContent
import com.nbcuni.telemundostation.tlmd48.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
@UnstableApi
class WatchFragment :
    Hilt_WatchFragment<FragmentWatchBinding>(FragmentWatchBinding::inflate) {
    @Inject
    lateinit var configUtils: ConfigUtils

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    /**
     * Scoped to the activity, so page data and lastUpdate outlive this fragment's view and are
     * shared with other fragments of the same activity.
     */
    val watchViewModel: WatchViewModel by activityViewModels()
    val liveViewModel: LiveViewModel by viewModels()
    val playerViewModel: PlayerFragmentViewModel by viewModels()
    /**
     * Set by WatchObserverGuideContent when it first composes a Video item; while it is non-null,
     * recompositions reuse this player instead of creating another one.
     */
    var playerFragment: PlayerFragment? = null
    var video: Video? = null
    val fragmentTag: String = "WatchFragment"
    val presenter = WatchPresenter(this)
    /**
     * Null values are ignored, so clearing smil content never shows the retry view again; it only
     * hides it once content exists.
     */
    private val playerObserver = Observer<SmilContent?> { smilContent ->
        if (smilContent != null) {
            binding.retryView.isVisible = false
        }
    }
    /**
     * Only Success results change the screen; Loading and error results leave the current Compose
     * content as it is.
     */
    private val watchObserver = Observer<ApiResult<WatchData>?> { result ->
        if (result is ApiResult.Success) {
            // Null data or items give an empty list, so both lookups below return null. For
            // example, [Header, Video, Text] gives the Video as videoItem and no
            // fastAvailableItem.
            val items = ArrayList<NewsFeedItem?>(result.data?.data?.items.orEmpty())
            val videoItem = items.firstOrNull { it is Video }
            val fastAvailableItem = items.firstOrNull { it is FastAvailableOn }
            binding.composeView.setContent {
                WatchObserverContent(this@WatchFragment, videoItem, items, fastAvailableItem, result)
            }
        }
    }

    @Composable
    fun ShimmerScheduleView() {
        AndroidView(
            factory = {
                LayoutInflater.from(it).inflate(R.layout.shimmer_fast_guide, null, false)
            }, modifier = Modifier.fillMaxSize()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared before the observer goes, because LiveData hands its latest value to a new
        // observer, and an old value would hide the retry view of the next view.
        playerViewModel.smilContent.value = null
        playerViewModel.smilContent.removeObserver(playerObserver)
        watchViewModel.pageLiveData.removeObserver(watchObserver)
        // The removal is committed synchronously, even after state is saved, and the field is then
        // reset to null so the next composition builds a fresh player.
        playerFragment?.let { fragment ->
            childFragmentManager.beginTransaction().run {
                remove(fragment)
                commitNowAllowingStateLoss()
            }
        }
        playerFragment = null
    }

    override fun onPause() {
        super.onPause()
        watchViewModel.lastUpdate = System.currentTimeMillis()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        // The player container is hidden while in picture-in-picture and shown again when it ends;
        // the timestamp is also restarted from this moment.
        binding.player.isVisible = !isInPictureInPictureMode
        watchViewModel.lastUpdate = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes only once the config cache timeout has passed since the last pause or
        // picture-in-picture change.
        if (isTimeoutElapsed(watchViewModel.lastUpdate, watchViewModel.configUtils.getCacheTimeout())) {
            Timber.d("Refreshing watch page after time out")
            refreshWatchPage()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to an empty string when the config has no assets or no default image.
        val imageUrl = configUtils.getConfig().configurations?.assets?.defaultImage ?: ""
        binding.player.setImageURI(imageUrl)
        playerViewModel.smilContent.observe(viewLifecycleOwner, playerObserver)
        // A lastUpdate of 0 means nothing has been stamped yet, so the current data is kept. Stale
        // data is cleared before observing starts, so that the observer is not handed the outdated
        // page.
        if (watchViewModel.lastUpdate != 0L &&
            isTimeoutElapsed(
                watchViewModel.lastUpdate,
                watchViewModel.configUtils.getCacheTimeout()
            )
        ) {
            watchViewModel.lastUpdate = 0L
            watchViewModel.pageLiveData.value = null
        }
        watchViewModel.pageLiveData.observe(viewLifecycleOwner, watchObserver)
        analyticsManager.trackAlertInboxView()
        val retryView = binding.retryView
        // The color is resolved with no theme.
        val textColor = retryView.resources.getColor(R.color.secondaryDark, null)
        retryView.binding.retryButton.setTextColor(textColor)
        retryView.setListener {
            refreshWatchPage()
        }
    }

    /**
     * Smil content is cleared first, so the retry view stays visible until the new player content
     * arrives. The page reloads from the "args" TabBarItem, and the result reaches the screen
     * through watchObserver.
     */
    fun refreshWatchPage() {
        playerViewModel.smilContent.value = null
        watchViewModel.getWatchPage(requireArguments().getParcelable<TabBarItem>("args")!!)
        liveViewModel.refreshSchedule()
    }
}
