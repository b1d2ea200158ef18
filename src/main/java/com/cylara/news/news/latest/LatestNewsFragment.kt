/*
 * Shows a paged feed of either latest news or latest videos, picked by whether the nav item's URI
 * holds the latest-news filter. onCreate reads the TopNavItem argument and onViewCreated attaches
 * the paged adapter with a load-state footer. Each onResume goes through fetchFreshFeed, which
 * starts two view-scoped coroutines: one turns Paging load states into shimmer, list, retry and
 * swipe-refresh visibility, the other collects paging data from the activity-scoped view model,
 * swaps ad items for queued Google ads and reports page meta once per tab. onPause records a pause
 * time and scroll depth, and onStop cancels both jobs.
 */
package com.cylara.news.news.latest

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.paging.LoadState
import androidx.paging.map
import androidx.recyclerview.widget.LinearLayoutManager
import com.cylara.news.NbcFragment
import com.cylara.news.PreferenceStorage
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.ads.GoogleAdDownloader
import com.cylara.news.ads.GoogleAdUtils
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.core.extensions.lifecycleAwareLazy
import com.cylara.news.core.extensions.dpToPx
import com.cylara.news.deeplink.AppDeepLinkHelper
import com.cylara.news.home.databinding.FragmentLatestNewsBinding
import com.cylara.news.model.Article
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.config.TopNavItem
import com.cylara.news.news.ui.adapter.PagedNewsFeedAdapter
import com.cylara.news.news.ui.adapter.PagedNewsFeedLoadStateAdapter
import com.cylara.news.ui.model.Ads
import com.cylara.news.ui.model.ListItemModel
import com.nbcuni.telemundostation.tlmd48.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class LatestNewsFragment :
    Hilt_LatestNewsFragment<FragmentLatestNewsBinding>(FragmentLatestNewsBinding::inflate) {

    /**
     * Set in onCreate from the fragment arguments; isNewsTab and currentMeta read it, so using
     * either before onCreate throws.
     */
    lateinit var navItem: TopNavItem
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    @Inject
    lateinit var preferenceStorage: PreferenceStorage
    @Inject
    lateinit var customTabServiceController: CustomTabServiceController

    private var loadStatesJob: Job? = null
    private var latestNewsJob: Job? = null

    /**
     * Scoped to the activity, so pause times and the meta-tracked flags outlive this view; news
     * and video instances share it, which is why each tab has its own fields.
     */
    private val viewModel by activityViewModels<LatestViewModel>()
    private val adapter by lifecycleAwareLazy { owner ->
        PagedNewsFeedAdapter(
            lifecycleOwner = owner,
            itemClickListener = object : NewsFeedAdapter.OnItemClickListener {
                // Only Article items react: an eyebrow tap is tracked and then opens the section
                // for item.eyebrow and item.tagUri in the home container's nav controller.
                override fun onItemSelected(item: ListItemModel) {
                    if (item is Article) {
                        analyticsManager.trackEyebrowClick(
                            contentType = ContentType.HOME,
                            template = Template.LATEST,
                            contentName = item.eyebrow,
                            pageName = "latest news",
                        )
                        AppDeepLinkHelper.navigateToSection(
                            navController = requireActivity().findNavController(R.id.fragmentHomeContainer),
                            title = item.eyebrow,
                            uri = item.tagUri,
                        )
                    }
                }

                // Content type and page name follow the tab, so the same tap is logged as HOME or
                // VIDEO.
                override fun onItemClick(item: ListItemModel) {
                    if (item is Article) {
                        analyticsManager.trackContentClick(
                            contentType = if (isNewsTab) ContentType.HOME else ContentType.VIDEO,
                            id = item.syndicateOrNetworkId,
                            title = item.title,
                            pageName = if (isNewsTab) "latest news" else "latest videos",
                            contentName = item.actionName,
                            template = Template.LATEST,
                        )
                        AppDeepLinkHelper.openArticle(
                            activity = requireActivity(),
                            customTabServiceController = customTabServiceController,
                            article = item,
                        )
                    }
                }

                // Item impressions are not tracked on this screen.
                override fun onItemViewed(item: ListItemModel) {
                    // no-op
                }
            }
        )
    }

    /**
     * Registered as an observer of the view lifecycle in onViewCreated; its adQueue and loading
     * flag are filled and read while paging data is mapped.
     */
    private val adDownloader = GoogleAdDownloader()

    /**
     * First component of the tab's meta holder value; null until the view model has one, which
     * makes reportMeta do nothing.
     */
    private val currentMeta: Meta?
        get() = (if (isNewsTab) viewModel.latestNewsMeta else viewModel.latestVideosMeta).value?.first

    /**
     * The == true turns a null uriString into false, so a nav item without a URI is treated as the
     * videos tab.
     */
    private val isNewsTab: Boolean
        get() = navItem.uriString?.contains("://tab/news?filter=latest") == true

    private fun reportMeta() {
        val meta = currentMeta ?: return
        if (isNewsTab) analyticsManager.trackLatestNewsView(meta)
        else analyticsManager.trackLatestVideosView(meta)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! requires the fragment to be created with the ARGS_TOP_NAV argument; without it
        // onCreate throws.
        navItem = arguments?.getParcelable<TopNavItem>(ARGS_TOP_NAV)!!
    }

    override fun onDestroyView() {
        // Detaches the adapter before the view is torn down, so the RecyclerView drops its
        // reference to it.
        binding.list.adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        if (isNewsTab) {
            viewModel.latestNewsPausedAt = System.currentTimeMillis()
        } else {
            viewModel.latestVideosPausedAt = System.currentTimeMillis()
        }

        // The cast expects a LinearLayoutManager; any other layout manager throws here.
        val lastPosition = binding.list.layoutManager.let {
            it as LinearLayoutManager
            it.findLastCompletelyVisibleItemPosition()
        }
        // -1 means no row is fully visible, so nothing is logged; otherwise the index is
        // one-based, e.g. position 4 is reported as 5.
        if (lastPosition != -1) {
            val contentType = if (isNewsTab) ContentType.HOME else ContentType.VIDEO
            val actionName = if (isNewsTab) "latest news" else "latest videos"
            analyticsManager.trackIndexedContent(
                index = lastPosition + 1,
                actionName = actionName,
                contentType = contentType,
                template = Template.LATEST,
            )
        }

        binding.shimmerView.stopShimmer()
    }

    override fun onResume() {
        super.onResume()
        binding.shimmerView.startShimmer()

        // The pause time for this tab decides whether the cached feed is stale, measured against
        // the configured cache timeout.
        val timestamp = (if (isNewsTab) viewModel.latestNewsPausedAt else viewModel.latestVideosPausedAt)
        val timeout = viewModel.configUtils.getCacheTimeout().toLong()

        if (NbcFragment.isTimeoutElapsed(timestamp, timeout)) {
            Timber.d("Refreshing Latest feed after timeout - %s", if (isNewsTab) "news" else "videos")
            // False means a load-state collection is still running, so the existing pipeline is
            // refreshed instead of starting new collectors.
            if (!fetchFreshFeed()) {
                adapter.refresh()
            }
        } else {
            // Still called when fresh, because onStop cancelled the collectors and they must run
            // again for the feed to show.
            fetchFreshFeed()
        }

        reportMeta()
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart and cleared in onStop, so a swipe only refreshes while the fragment is
        // started.
        binding.swipeRefreshLayout.setOnRefreshListener { adapter.refresh() }
    }

    override fun onStop() {
        binding.swipeRefreshLayout.setOnRefreshListener(null)
        loadStatesJob?.cancel()
        latestNewsJob?.cancel()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(adDownloader)

        // Only the shimmer placeholder matching the tab is shown.
        binding.shimmerLatestNews.isVisible = isNewsTab
        binding.shimmerLatestVideos.isVisible = !isNewsTab

        // 24 is in dp; dpToPx converts it to pixels for the item spacing.
        binding.list.addItemDecoration(LatestNewsDecoration(dpToPx(24)))

        // The list adapter is now a concat adapter, so binding.list.adapter counts footer rows
        // while adapter counts only paged items.
        binding.list.adapter = adapter.withLoadStateFooter(
            PagedNewsFeedLoadStateAdapter(retryAction = adapter::retry)
        )

        binding.retry.setListener { adapter.refresh() }
    }

    /**
     * Returns true after launching both collectors on the view lifecycle scope, false when the
     * previous load-state job has not completed.
     */
    private fun fetchFreshFeed(): Boolean {
        Timber.d("Downloading fresh Latest feed - %s", if (isNewsTab) "news" else "videos")
        // a collection that is still running is left alone
        if (loadStatesJob?.isCompleted == false) return false

        // collect load state for cosmetic UI updates
        loadStatesJob = viewLifecycleOwner.lifecycleScope.launch {
            // Only the source refresh state is checked; append and prepend states are left to the
            // footer adapter.
            adapter.loadStateFlow.collectLatest { loadStates ->
                when (val refresh = loadStates.source.refresh) {
                    is LoadState.Loading -> {
                        // Shimmer replaces the list only when nothing is loaded yet, so a refresh
                        // with content keeps showing the old rows.
                        if (adapter.itemCount == 0) {
                            binding.list.isVisible = false
                            binding.shimmerView.showShimmer(true)
                        }
                    }

                    is LoadState.Error -> {
                        // On error the list stays visible if it has any rows, footer included, and
                        // the retry view is shown only when it has none.
                        binding.list.isVisible = binding.list.adapter?.itemCount != 0
                        binding.shimmerView.hideShimmer()
                        binding.retry.isVisible = (binding.list.adapter?.itemCount == 0)
                        binding.swipeRefreshLayout.isRefreshing = false
                    }

                    is LoadState.NotLoading -> {
                        binding.list.isVisible = true
                        binding.shimmerView.hideShimmer()
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                }
            }
        }

        // fetch new feed
        latestNewsJob = viewLifecycleOwner.lifecycleScope.launch {
            // A null endpoint means no feed flow is collected and this job ends at once, while the
            // load-state job keeps running.
            navItem.endpoint?.let { endpoint ->
                val flow = if (isNewsTab) {
                    viewModel.getLatestNews(endpoint)
                } else {
                    viewModel.getLatestVideos(endpoint)
                }

                flow.collectLatest { pagingData ->
                    if (adapter.itemCount == 0) {
                        adDownloader.cancelAll()
                    }

                    binding.retry.isVisible = false
                    // The map runs per item as pages arrive; the view-model flag makes the meta
                    // report fire once per tab across fragment instances.
                    adapter.submitData(pagingData.map { item ->
                        currentMeta?.let {
                            if (isNewsTab) {
                                if (!viewModel.latestNewsMetaTracked) {
                                    reportMeta().also { viewModel.latestNewsMetaTracked = true }
                                }
                            } else {
                                if (!viewModel.latestVideosMetaTracked) {
                                    reportMeta().also { viewModel.latestVideosMetaTracked = true }
                                }
                            }
                        }

                        // Non-ad items pass through unchanged; each Ads item is replaced by the
                        // Google ad built from it and added to the queue, and the downloader is
                        // only kicked when it is not already loading.
                        if (item !is Ads) {
                            // only interested in Ads at this point
                            item
                        } else {
                            // add every ad to the download queue
                            val downloadable = GoogleAdUtils
                                .createGoogleAd(requireContext(), item)
                            adDownloader.adQueue.add(downloadable)
                            if (!adDownloader.loading) {
                                adDownloader.loadNextAd()
                            }
                            downloadable
                        }
                    })
                }
            }
        }

        return true
    }

    companion object {
        /**
         * Argument key under which the TopNavItem must be passed.
         */
        private const val ARGS_TOP_NAV = "args_top_nav"
    }
}
