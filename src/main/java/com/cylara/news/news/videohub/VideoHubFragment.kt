/*
 * Shows the video feed of one top-nav item as a list and reloads it on resume, either when the
 * refresh time from the config has passed or when top news holds a broadcast but the hub's first
 * article is not a live stream. The item comes from the ARGS parcelable in onCreate, and
 * onViewCreated sets up nothing without it. Both view models are scoped to the activity, so the
 * feed, its meta and lastUpdateTime outlive this view. onPause records lastUpdateTime and the next
 * onResume compares against it. The swipe listener exists only between onStart and onStop.
 */
package com.cylara.news.news.videohub

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.PreferenceStorage
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.analytics.AnalyticsDispatcher
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.core.extensions.dpToPx
import com.cylara.news.core.extensions.lifecycleAwareLazy
import com.cylara.news.deeplink.AppDeepLinkHelper
import com.cylara.news.home.databinding.FragmentVideoHubBinding
import com.cylara.news.model.Article
import com.cylara.news.network.dataOrNull
import com.cylara.news.network.hasData
import com.cylara.news.network.switch
import com.cylara.news.network.model.config.TopNavItem
import com.cylara.news.news.VideoHubItemDecoration
import com.cylara.news.news.topnews.TopNewsViewModel
import com.cylara.news.news.ui.model.VideoCarouselCta
import com.cylara.news.ui.model.ListItemModel
import com.cylara.news.utils.MarketUtils
import com.cylara.news.utils.hasPushNotificationContent
import com.cylara.news.widget.SpaceDecoration
import com.nbcuni.telemundostation.tlmd48.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class VideoHubFragment : Hilt_VideoHubFragment<FragmentVideoHubBinding>(FragmentVideoHubBinding::inflate) {

    /**
     * Null when ARGS is absent: the list is then never set up, but onResume and retry still pass
     * null to getTopVideos.
     */
    private var topNavItem: TopNavItem? = null

    /**
     * Shared with the activity, so topVideos, meta and lastUpdateTime survive this fragment and
     * its view.
     */
    private val videoHubViewModelLazy = activityViewModels<VideoHubViewModel>()
    private val videoHubViewModel: VideoHubViewModel get() = videoHubViewModelLazy.value

    /**
     * Read only in onResume, to look for a broadcast article in the home page data.
     */
    private val topNewsViewModelLazy = activityViewModels<TopNewsViewModel>()

    private val onItemClickListener = object: NewsFeedAdapter.OnItemClickListener {
        override fun onItemClick(item: ListItemModel) {

            when (item) {
                is Article -> {
                    // Each article click is tracked as video content on the videos template before
                    // the article opens.
                    analyticsManager.trackContentClick(ContentType.VIDEO, Template.VIDEOS, item.actionName, "videos", item.syndicateOrNetworkId, item.title)
                    AppDeepLinkHelper.openArticle(requireActivity(), customTabServiceController, item)
                }
                // Open the deeplink if the cta item was clicked
                is VideoCarouselCta -> {
                    analyticsManager.trackSeeMore(ContentType.VIDEO, Template.VIDEOS, item.moduleName, "videos")
                    // The see-more card opens the carousel's video article and is tracked as a
                    // see-more, not as a content click.
                    AppDeepLinkHelper.openArticle(requireActivity(), customTabServiceController, item.videoArticle)
                }
            }
        }

        override fun onItemSelected(item: ListItemModel) {

            if (item is Article) {
                // An eyebrow tap goes to its section in the home navigation container. It is then
                // tracked with the feed's meta path, or an empty path when meta is not loaded yet.
                AppDeepLinkHelper.navigateToSection(
                        requireActivity().findNavController(R.id.fragmentHomeContainer),
                        item.eyebrow,
                        item.tagUri
                )
                analyticsManager.trackEyebrowClick(ContentType.VIDEO, Template.VIDEOS, item.eyebrow, videoHubViewModel.meta?.path ?: "")
            }
        }

        override fun onItemViewed(item: ListItemModel) {
        }
    }

    private val adapterLazy = lifecycleAwareLazy { owner: LifecycleOwner ->
        NewsFeedAdapter(owner, onItemClickListener)
    }

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var analyticsDispatcher: AnalyticsDispatcher

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    @Inject
    lateinit var customTabServiceController: CustomTabServiceController


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        topNavItem = arguments?.getParcelable(ARGS)
    }

    override fun onDestroyView() {
        // Detaches the adapter before the view goes, so the destroyed list no longer holds the
        // adapter, which lives on in adapterLazy.
        binding.list.adapter = null
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (topNavItem == null) {
            return
        }

        // Attach the ad downloader to the view lifecycle
        try {
            // Any failure to attach the ad downloader is only logged, and the list is still set
            // up.
            viewLifecycleOwner.lifecycle.addObserver(videoHubViewModel.adDownloader)
        } catch (ex: Throwable) {
            Timber.e(ex)
        }

        val adapter = adapterLazy.value
        binding.list.adapter = adapter

        // Tablets space the grid with their own decoration. Phones use a 16dp space decoration.
        if (MarketUtils.isTablet()) {

            binding.list.addItemDecoration(VideoHubItemDecoration(requireContext(), dpToPx(16)))
        } else {
            binding.list.addItemDecoration(SpaceDecoration(0, dpToPx(16), 7))
        }

        // On success the retry view hides and the rows replace the list. On failure retry shows
        // and the old rows stay. The complete callback ends the pull-to-refresh spinner and the
        // shimmer.
        videoHubViewModel.topVideos.observe(viewLifecycleOwner, { resource ->
            resource.switch(
                    success = {
                        binding.retry.isVisible = false
                        adapterLazy.value.submitList(it)
                    },
                    failure = {
                        binding.retry.isVisible = true
                    },
                    complete = {
                        binding.swipeRefreshLayout.isRefreshing = false
                        binding.shimmerView.stopShimmer()
                    }
            )
        })

        binding.retry.setListener {
            videoHubViewModel.getTopVideos(topNavItem)
        }

    }

    override fun onResume() {
        super.onResume()

        val lastUpdateTime = videoHubViewModel.lastUpdateTime
        // With no cache refresh time in the config, the timeout check gets 0.
        val refreshMillis = videoHubViewModel.configUtils.getConfig().configurations?.cache?.refreshTime ?: 0L
        var shouldRefresh = isTimeoutElapsed(lastUpdateTime, refreshMillis)

        if (!shouldRefresh) {
            // If top news data is broadcast and live stream is not active, fetch video hub data
            val topNews = topNewsViewModelLazy.value.homePageData.value
            // Applies only when the timeout has not passed. If top news has an Article of kind
            // BROADCAST and the hub's first Article is not live, or the hub has no data yet, a
            // refresh is forced. If that first Article is a live stream, nothing is fetched.
            if (topNews != null && topNews.hasData()) {
                val broadcastItem = (topNews.dataOrNull() as List<*>).firstOrNull {
                    it is Article && it.kind == "BROADCAST"
                }
                if (broadcastItem != null) {
                    val topVideos = videoHubViewModel.topVideos.value
                    val article = if (topVideos != null && topVideos.hasData()) {
                        (topVideos.dataOrNull() as List<*>).firstOrNull { it is Article } as? Article
                    } else {
                        null
                    }
                    shouldRefresh = article?.isLiveStream != true
                }
            }
        }

        // Refresh after time out in foreground
        if (shouldRefresh) {
            Timber.d("Refreshing video hub feed after time out")
            videoHubViewModel.getTopVideos(topNavItem)
        }

        // Page tracking and the shimmer start again on every resume, not only on the first one.
        trackInitialMeta()

        binding.shimmerView.startShimmer()
    }

    override fun onStart() {
        super.onStart()

        binding.swipeRefreshLayout.setOnRefreshListener { videoHubViewModel.getTopVideos(topNavItem) }
    }

    override fun onStop() {
        binding.swipeRefreshLayout.setOnRefreshListener(null)
        binding.shimmerView.stopShimmer()
        super.onStop()
    }

    private fun trackInitialMeta() {
        // Without meta nothing is tracked, not even the videos view.
        videoHubViewModel.meta?.let {

            // A launch from a push with content skips this page view and the engagement start. The
            // extra is then removed, so a later resume tracks normally.
            if (!requireActivity().intent.hasPushNotificationContent()) {
                analyticsDispatcher.trackPageView(it)
                analyticsDispatcher.startEngagement(it)
            }

            if (requireActivity().intent.hasPushNotificationContent()) {
                requireActivity().intent.removeExtra("push_notification_content")
            }

            analyticsManager.trackVideosView(it)
        }
    }

    override fun onPause() {
        super.onPause()

        // Records the time for the timeout check in the next onResume.
        videoHubViewModel.lastUpdateTime = System.currentTimeMillis()

        analyticsDispatcher.stopEngagement()

        // Add 1 to report the last visible position as one-based
        var lastVisibleItem = (binding.list.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
        // Reports the last fully visible row as one-based: position 4 reports 5. NO_POSITION, when
        // no row is fully visible, reports nothing.
        if (lastVisibleItem != RecyclerView.NO_POSITION) {
            analyticsManager.trackIndexedContent(lastVisibleItem.inc(), "videos", ContentType.VIDEO, Template.VIDEOS)
        }
    }

    companion object {
        const val ARGS = "args"
    }

}
