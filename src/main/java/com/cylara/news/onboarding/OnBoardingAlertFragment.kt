/*
 * Shows the onboarding alert page, where a view model with fixed alert texts drives the binding
 * and a recycler view lists push alert tags. Enabled tags are read from the database on the IO
 * dispatcher and relabeled from the tags manager's list where ids match. The adapter is then
 * filled on the main thread with a news section and, on phones only, a weather section.
 * updateAlertTag passes a tag's new preference to the tags manager.
 */
package com.cylara.news.onboarding

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import com.cylara.news.OnBoardingViewModel
import com.cylara.news.core.extensions.lifecycleAwareLazy
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.data.room.dao.TagDao
import com.cylara.news.data.room.model.Tag
import com.cylara.news.news.notifications.DataIndex
import com.cylara.news.news.notifications.NewsAlertsTagListAdapter
import com.cylara.news.news.notifications.PushNotificationTagsManager
import com.cylara.news.shared.databinding.FragmentOnboardingBinding
import com.cylara.news.utils.MarketUtils
import com.nbcuni.telemundostation.tlmd48.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OnBoardingAlertFragment :
    Hilt_OnBoardingAlertFragment<FragmentOnboardingBinding>(FragmentOnboardingBinding::inflate) {

    @Inject
    lateinit var uaTagsManager: PushNotificationTagsManager

    /**
     * Evaluated on first access, which happens inside the IO coroutine when the first enabled tag
     * is matched.
     */
    private val tagListFromXml by lazy {
        uaTagsManager.tagsList
    }

    /**
     * Public so the updateTagSubscription extension can read and write stored tags through it.
     */
    val tagDao: TagDao = NbcRoomDatabase.getInstance().tagDao()

    /**
     * Holds the header and tag rows built in onViewCreated; the listener receives this fragment.
     */
    private val adapter by lifecycleAwareLazy {
        NewsAlertsTagListAdapter(OnBoardingTagListener(this))
    }

    /**
     * Built on first access in onViewCreated, when getString can resolve resources; notifyChange
     * after each assignment tells the binding to refresh.
     */
    private val viewModel by lazy {
        OnBoardingViewModel().apply {
            title = getString(R.string.on_boarding_alert_title)
            notifyChange()
            subtitle = getString(R.string.on_boarding_alert_subtitle)
            notifyChange()
            buttonText = getString(R.string.on_boarding_alert_description)
            notifyChange()
            imageRes = 0
            notifyChange()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // On tablets, reloads the fragment_onboarding constraints onto the root layout so it
        // follows the new configuration; binding must be non-null here.
        if (isTablet) {
            ConstraintSet().apply {
                load(requireContext(), R.layout.fragment_onboarding)
                applyTo(binding!!.rootLayout)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is bound before the list is loaded, so the texts show while tags are
        // still being read.
        binding!!.viewModel = viewModel
        binding!!.recyclerView.adapter = adapter
        // The database read and label matching run off the main thread; only the adapter update is
        // posted back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val tagList = tagDao.getEnabledTags()
            for (tag in tagList) {
                // Each enabled tag takes the label of the manager's tag with the same id, and
                // unmatched tags keep their stored label.
                val uTag = tagListFromXml.firstOrNull {
                    it.id == tag.id
                }
                if (uTag != null) {
                    tag.label = uTag.label
                }
            }
            // The adapter is only touched on the main thread; requireContext throws if the
            // fragment has detached by the time this runs.
            launch(Dispatchers.Main) {
                adapter.apply {
                    run {
                        val ctx = requireContext()
                        items = arrayListOf()
                        // Key true holds tags named "weather" and key false all others; a missing
                        // key means that group is empty.
                        val tagsByIsWeather = tagList.groupBy {
                            it.name == "weather"
                        }
                        // Type 1 rows are section headers made from a blank Tag carrying only a
                        // label, and type 2 rows are the tags themselves. With tags A, B and
                        // weather, a phone gets News, A, B, Weather, weather; a tablet gets only
                        // News, A, B.
                        items.add(DataIndex(1, Tag().apply {
                            label = ctx.getString(R.string.news)
                        }))
                        val newsTags = tagsByIsWeather[false]
                        if (newsTags != null) {
                            newsTags.asIterable().forEach {
                                items.add(DataIndex(type = 2, it))
                            }
                        }
                        // Tablets skip the weather header and its tags entirely.
                        if (!MarketUtils.isTablet()) {
                            items.add(DataIndex(1, Tag().apply {
                                label = ctx.getString(R.string.weather)
                            }))
                            val weatherTags = tagsByIsWeather[true]
                            if (weatherTags != null) {
                                weatherTags.asIterable().forEach {
                                    items.add(DataIndex(type = 2, it))
                                }
                            }
                        }
                        // The whole item list was replaced, so a full refresh is signalled.
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Stores the tag's choice, which the row's switch has just written to it, and subscribes or
     * unsubscribes its push tag to match.
     */
    fun updateAlertTag(tag: Tag, changed: Tag) {
        uaTagsManager.updatePreference(tag, changed.isUserPreferenceEnabled)
    }

    companion object
}
