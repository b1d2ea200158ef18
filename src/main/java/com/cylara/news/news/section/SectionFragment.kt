/*
 * Hosts one news section screen: it reads the section id and title from its arguments, shows a
 * paged article feed with a tab row of sub-sections, and routes taps to articles, other sections
 * or a browser. A section counts as a team when a configured team's uri ends in its id; this
 * switches the toolbar and tab styling, the tab navigation path and which view event is tracked.
 * Paged data from SectionViewModel passes through a mapping step that turns ad and custom HTML
 * items into ready views before the adapter receives them. Load states toggle the shimmer, list,
 * retry view and swipe spinner, and analytics start on resume and stop on pause.
 */
package com.cylara.news.news.section

import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.paging.LoadState
import androidx.paging.map
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.ads.GoogleAdDownloader
import com.cylara.news.ads.GoogleAdUtils
import com.cylara.news.analytics.AnalyticsDispatcher
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.extensions.dpToPx
import com.cylara.news.core.extensions.lifecycleAwareLazy
import com.cylara.news.core.extensions.applyPadding
import com.cylara.news.core.extensions.setTabBackground
import com.cylara.news.core.other.UrlHelper
import com.cylara.news.deeplink.AppDeepLinkHelper
import com.cylara.news.home.databinding.FragmentSectionBinding
import com.cylara.news.model.Article
import com.cylara.news.network.model.config.Team
import com.cylara.news.news.ui.adapter.PagedNewsFeedAdapter
import com.cylara.news.news.ui.adapter.PagedNewsFeedLoadStateAdapter
import com.cylara.news.news.ui.model.SectionHeader
import com.cylara.news.news.ui.model.VideoCarouselCta
import com.cylara.news.ui.model.Ads
import com.cylara.news.ui.model.CustomHtml
import com.cylara.news.ui.model.CustomHtmlUiModel
import com.cylara.news.ui.model.ListItemModel
import com.cylara.news.ui.view.NbcWebView
import com.cylara.news.utils.MarketUtils
import com.nbcuni.telemundostation.tlmd48.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.ArrayList

@AndroidEntryPoint
class SectionFragment : Hilt_SectionFragment<FragmentSectionBinding>(FragmentSectionBinding::inflate) {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var configUtils: ConfigUtils

    @Inject
    lateinit var urlHelper: UrlHelper

    @Inject
    lateinit var analyticsDispatcher: AnalyticsDispatcher

    @Inject
    lateinit var customTabServiceController: CustomTabServiceController

    private val viewModel: SectionViewModel by viewModels()

    /**
     * Kept as one instance so the contains check in the section items observer can detect that it
     * was already inserted into the list.
     */
    private val allTabHeader by lazy {
        SectionHeader(layoutId = R.layout.section_header, title = getString(R.string.all))
    }

    private val adapter: PagedNewsFeedAdapter by lifecycleAwareLazy { owner ->
        PagedNewsFeedAdapter(
            owner,
            object : NewsFeedAdapter.OnItemClickListener {
                // An eyebrow tap on an article opens the section named by that eyebrow; other item
                // types are ignored here.
                override fun onItemSelected(listItemModel: ListItemModel) {
                    if (listItemModel is Article) {
                        AppDeepLinkHelper.navigateToSection(findNavController(), listItemModel.eyebrow, listItemModel.tagUri)

                        analyticsManager
                            .trackEyebrowClick(
                                contentType = ContentType.SECTION,
                                template = Template.SECTION_LANDING,
                                contentName = listItemModel.eyebrow,
                                pageName = pageName
                            )
                    }
                }
                // Articles and video carousel calls to action both open an article; section
                // headers open their section, using the header title as the screen name.
                override fun onItemClick(listItemModel: ListItemModel) {
                    when (listItemModel) {
                        is Article -> {
                            analyticsManager
                                .trackContentClick(
                                    contentType = ContentType.SECTION,
                                    template = Template.SECTION_LANDING,
                                    contentName = listItemModel.actionName,
                                    pageName = pageName,
                                    id = listItemModel.syndicateOrNetworkId,
                                    title = listItemModel.title
                                )

                            val fragmentActivity = requireActivity()
                            AppDeepLinkHelper.openArticle(
                                fragmentActivity,
                                customTabServiceController,
                                listItemModel
                            )
                        }
                        is SectionHeader -> {
                            analyticsManager
                                .trackSeeMore(
                                    contentType = ContentType.SECTION,
                                    template = Template.SECTION_LANDING,
                                    name = listItemModel.title,
                                    screenTitle = pageName
                                )

                            AppDeepLinkHelper
                                .navigateToSection(findNavController(), listItemModel.title, listItemModel.uri)
                        }
                        is VideoCarouselCta -> {
                            analyticsManager
                                .trackSeeMore(
                                    contentType = ContentType.SECTION,
                                    template = Template.SECTION_LANDING,
                                    name = listItemModel.moduleName,
                                    screenTitle = pageName
                                )

                            val fragmentActivity = requireActivity()
                            AppDeepLinkHelper.openArticle(
                                fragmentActivity,
                                customTabServiceController,
                                listItemModel.videoArticle
                            )
                        }
                    }
                }

                override fun onItemViewed(listItemModel: ListItemModel) {
                }

                // Recomputed on every read from the latest meta value, so a click before meta
                // arrives reports an empty page name.
                val pageName: String
                    get() = viewModel.metaLiveData.value?.first?.path.orEmpty()
            }
        )
    }

    private val googleAdDownloader = GoogleAdDownloader()

    private val tabListener = object : TabLayout.OnTabSelectedListener {

        // Position 0 is skipped because the first tab is the one selected when tabs are built,
        // whether that is the "All" header or the first real header.
        override fun onTabSelected(tab: TabLayout.Tab) {
            val position = tab.position
            if (position == 0) return
            // The tab index maps directly onto sectionHeaders, which includes the prepended "All"
            // header when one was added.
            val sectionHeader = sectionHeaders?.getOrNull(position) ?: return
            // Copied into a local so the null check below can smart cast the mutable property.
            val team = team
            val title = sectionHeader.title
            val uri = sectionHeader.uri
            if (team != null) {
                if (uri.isNotEmpty()) {
                    // For a team with a uri, the deep link is dispatched first; the trailing
                    // lambda navigates to another instance of this screen, passing the same title
                    // and id argument keys read in onViewCreated.
                    AppDeepLinkHelper.dispatchDeepLink(
                        requireContext(),
                        Uri.parse(uri)
                    ) {
                        findNavController().navigate(
                            R.id.sectionFragment,
                            bundleOf("title" to sectionHeader.title, "id" to sectionHeader.uri)
                        )
                    }
                } else {
                    // With an empty uri, the header's url is opened in the in-app browser instead.
                    findNavController().navigate(
                        R.id.browserFragment,
                        bundleOf("args_url" to sectionHeader.url)
                    )
                }
            } else {
                AppDeepLinkHelper.navigateToSection(findNavController(), title, uri)
            }
            // Here pageName is the fragment's nullable field set by the meta observer, not the
            // adapter listener's derived property.
            analyticsManager
                .trackTopNavigation(
                    contentType = ContentType.SECTION,
                    template = Template.SECTION_LANDING,
                    actionName = title,
                    path = pageName
                )
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    /**
     * Filled in by the meta observer; null until meta is first delivered.
     */
    private var pageName: String? = null
    private var title: String? = null
    private var team: Team? = null
    /**
     * Points at the ViewModel's own list, so edits through it change what the ViewModel holds.
     */
    private var sectionHeaders: ArrayList<SectionHeader>? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        binding.list.invalidateItemDecorations()
    }

    override fun onDestroyView() {
        // Detaches the adapter before the view is torn down, since the adapter outlives each view
        // instance.
        binding.list.adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        // Reports how far the reader got as a 1-based count: a last fully visible position of 4 is
        // tracked as 5; with nothing fully visible, NO_POSITION skips the call.
        viewModel.metaLiveData.value?.first?.let { meta ->
            (binding.list.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                .takeIf { it != RecyclerView.NO_POSITION }
                ?.let {
                    analyticsManager.trackIndexedContent(it + 1, meta.path, ContentType.SECTION, Template.SECTION_LANDING)
                }
        }

        // Ends the engagement that trackSectionView started, so each resume and pause pair forms
        // one session.
        analyticsDispatcher.stopEngagement()
    }

    override fun onResume() {
        super.onResume()
        // Does nothing until meta has loaded; the meta observer covers the first view.
        trackSectionView()
    }

    override fun onStart() {
        super.onStart()
        // The refresh listener is attached only between onStart and onStop.
        binding.swipeRefreshLayout.setOnRefreshListener { adapter.refresh() }
    }

    override fun onStop() {
        binding.swipeRefreshLayout.setOnRefreshListener(null)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(googleAdDownloader)

        // A team section is one whose id is the last path segment of a configured team's url
        val sectionId = arguments?.getString("id")
        // Team lookup needs loaded config; without it the section is treated as a plain section.
        val sectionConfigUtils = viewModel.configUtils
        val teams = if (sectionConfigUtils?.isConfigLoaded() == true) {
            sectionConfigUtils.getConfig().configurations?.teams
        } else {
            null
        }
        // Example: a team uri ending in "/abc" matches an id argument of "abc"; a null team uri
        // never matches.
        val sectionTeam = teams?.firstOrNull { it.uri?.substringAfterLast("/") == sectionId }
        viewModel.isFavoriteSupported = sectionTeam != null

        team = sectionTeam
        title = arguments?.getString("title")

        if (MarketUtils.isTablet()) {
            binding.toolbarDivider.isVisible = false
            binding.headerDivider.isVisible = false
        }

        binding.toolbar.apply {
            val currentTeam = team
            if (currentTeam != null) {
                val toolbarColor = ContextCompat.getColor(requireContext(), R.color.grey10)
                setBackgroundColor(toolbarColor)
                setTitleTextColor(Color.WHITE)
                // Substitutes "dark" into the logo url's format placeholder.
                setNetworkLogo(String.format(team?.logo?.url.orEmpty(), "dark"))
                // Inside apply this sets the toolbar title, not the fragment's title field.
                title = team?.name.orEmpty()

                setNavigationIconTint(ContextCompat.getColor(requireContext(), R.color.yellow400))

                // A null or empty primaryColor falls back to the accentColor701 resource.
                val defaultTabColor =
                    currentTeam.primaryColor?.takeIf(String::isNotEmpty)?.let(Color::parseColor)
                        ?: ContextCompat.getColor(requireContext(), R.color.accentColor701)
                binding.tabLayout.apply {
                    setBackgroundColor(defaultTabColor)
                    setTabTextColors(
                        Color.WHITE,
                        defaultTabColor
                    )
                }
            } else {
                title = this@SectionFragment.title
            }
            // Wires the toolbar's up navigation to the parent fragment's NavController rather than
            // this fragment's.
            setupWithNavController(requireParentFragment().findNavController())
            setNavigationIcon(R.drawable.ic_chevron_left)
        }

        val spacing = resources.getDimensionPixelSize(R.dimen.article_card_margin)
        val decoration = SectionItemDecoration(requireContext(), spacing, team)

        binding.list.addItemDecoration(decoration)

        // The load state footer's retry calls the paging adapter's retry, so failed appends can be
        // retried in place.
        binding.list.adapter = adapter.withLoadStateFooter(PagedNewsFeedLoadStateAdapter(adapter::retry))

        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { loadState ->
                when (val refreshState = loadState.source.refresh) {
                    is LoadState.NotLoading -> {
                        binding.listContainer.isVisible = true
                        binding.shimmerView.stopShimmer()
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                    // During a swipe refresh the existing list stays visible; the shimmer replaces
                    // it only on a first or programmatic load.
                    LoadState.Loading -> {
                        if (!binding.swipeRefreshLayout.isRefreshing) {
                            binding.listContainer.isVisible = false
                            binding.shimmerView.startShimmer()
                        }
                    }
                    is LoadState.Error -> {
                        // Existing items stay visible after a failed refresh; the retry view
                        // appears only when there is nothing to show.
                        binding.listContainer.isVisible = binding.list.adapter?.itemCount != 0
                        binding.shimmerView.stopShimmer()
                        binding.retryView.isVisible =
                            binding.list.adapter?.itemCount == 0
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                }
            }
        }

        viewModel.sectionItems.observe(viewLifecycleOwner) { sectionHeaders ->
            this.sectionHeaders = sectionHeaders

            val tabLayout: TabLayout = binding.tabLayout
            // Tabs are rebuilt from scratch on every emission, so the list passed in is the full
            // set of headers.
            tabLayout.removeAllTabs()

            if (sectionHeaders.isEmpty()) {
                tabLayout.visibility = View.GONE
                binding.headerDivider.visibility = View.GONE
            } else {
                tabLayout.visibility = View.VISIBLE

                // Team sections get no "All" tab; for others it is inserted once at index 0 of the
                // ViewModel's list itself.
                if (!sectionHeaders.contains(allTabHeader) && !viewModel.isFavoriteSupported)
                    sectionHeaders.add(0, allTabHeader)

                sectionHeaders.forEach { sectionHeader ->
                    val isSelected = tabLayout.tabCount == 0
                    val tab = tabLayout.newTab()
                    tab.text = sectionHeader.title
                    tabLayout.addTab(tab, isSelected)
                }

                tabLayout.applyPadding(dpToPx(3), dpToPx(16), dpToPx(16), dpToPx(16))

                if (MarketUtils.isTablet()) {
                    if (viewModel.isFavoriteSupported) {
                        binding.tabLayout.setTabBackground(R.drawable.league_pill_background_selector)
                    } else {
                        binding.tabLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.grey10))
                        binding.tabLayout.setTabTextColors(
                            ContextCompat.getColor(requireContext(), R.color.grey4),
                            ContextCompat.getColor(requireContext(), R.color.yellow400)
                        )
                        binding.tabLayout.setTabBackground(R.drawable.score_pill_tab_selector)
                    }
                }

                // Added after the tabs so the initial selection above does not trigger navigation.
                tabLayout.addOnTabSelectedListener(tabListener)
            }
        }

        viewModel.metaLiveData.observe(viewLifecycleOwner) { pair ->
            val meta = pair?.first
            if (meta != null) {
                pageName = meta.path

                // The flag lives in the ViewModel, so recreating the view does not track the
                // section view a second time.
                if (viewModel.sectionViewTracked.not()) {
                    trackSectionView()
                    viewModel.sectionViewTracked = true
                }
            }
        }

        binding.retryView.setListener {
            // Clears the headers so the next emission rebuilds the tabs from fresh data.
            viewModel.sectionItems.value?.clear()
            adapter.refresh()
        }

        viewModel.loadingState.observe(viewLifecycleOwner) {
            if (MarketUtils.isTablet()) {
                // On tablets, team sections replace their headers with those from the loading
                // state, converting null title and uri to empty strings.
                if (viewModel.isFavoriteSupported && !it.isNullOrEmpty()) {
                    viewModel.sectionItems.value?.clear()
                    // Assumes sectionItems already holds a list; postValue then re-emits that same
                    // list so the tab observer rebuilds the tabs.
                    viewModel.sectionItems.value!!.addAll(
                        it.map { header ->
                            SectionHeader(
                                title = header.title.orEmpty(),
                                uri = header.uri.orEmpty(),
                                url = header.url,
                                layoutId = R.layout.section_header
                            )
                        }
                    ).run { viewModel.sectionItems.postValue(viewModel.sectionItems.value) }
                }
            }
        }

        val endpointFormat = configUtils.getConfig().configurations?.endpoints?.term.orEmpty()

        viewLifecycleOwner.lifecycleScope.launch {
            // The section id fills the configured endpoint format; a format of "x/%s" with id
            // "abc" yields "x/abc".
            val endpoint = String.format(endpointFormat, arguments?.getString("id"))
            viewModel.getSectionNews(endpoint)
                .collectLatest { pageData ->
                    if (adapter.itemCount == 0) {
                        googleAdDownloader.cancelAll()
                    }
                    binding.retryView.isVisible = false
                    adapter.submitData(
                        pageData.map { item ->
                            when (item) {
                                is Ads -> {
                                    // Each ad item becomes an ad object that is queued on the
                                    // downloader; loading starts only if it is idle, otherwise the
                                    // queue is drained in turn.
                                    GoogleAdUtils.createGoogleAd(requireContext(), item).apply {
                                        googleAdDownloader.adQueue.add(this)
                                        if (googleAdDownloader.loading.not()) {
                                            googleAdDownloader.loadNextAd()
                                        }
                                    }
                                }

                                is CustomHtml -> {
                                    // Custom HTML items get a newly built web view whose content
                                    // starts loading during mapping, before the item is bound.
                                    CustomHtmlUiModel(
                                        customHtml = item,
                                        customWebView = NbcWebView(requireContext()).apply {
                                            isFocusable = true
                                            isFocusableInTouchMode = true
                                            isNestedScrollingEnabled = true
                                            isVerticalScrollBarEnabled = false
                                        }
                                    ).apply { this.loadContent(urlHelper, configUtils) }
                                }
                                else -> {
                                    item
                                }
                            }
                        }
                    )
                }
        }
    }

    /**
     * Team sections send a team view and plain sections a section view; both then send a page view
     * and begin an engagement session that onPause ends.
     */
    private fun trackSectionView() {
        viewModel.metaLiveData.value?.first?.let { meta ->
            if (team != null) {
                analyticsManager.trackTeamView(
                    meta,
                    team!!
                )
            } else {
                analyticsManager.trackSectionView(meta)
            }

            analyticsDispatcher.trackPageView(meta)
            analyticsDispatcher.startEngagement(meta)
        }
    }
}
