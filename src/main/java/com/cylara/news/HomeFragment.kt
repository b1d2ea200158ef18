package com.cylara.news

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.browser.customtabs.CustomTabsIntent
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.map
import androidx.navigation.NavArgument
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.comscore.ComScoreManager
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.config.ConfigUtils
import com.cylara.news.deeplink.AppDeepLinkAction
import com.cylara.news.deeplink.AppDeepLinkHelper
import com.cylara.news.home.databinding.FragmentHomeBinding
import com.cylara.news.network.ApiResult
import com.cylara.news.network.api.ApiClient
import com.cylara.news.network.model.config.TabBarItem
import com.cylara.news.news.NewsFragment
import com.cylara.news.news.UnknownHomeFragment
import com.cylara.news.news.discover.search.SearchViewModel
import com.cylara.news.news.live.WatchFragment
import com.cylara.news.news.topnews.TopNewsViewModel
import com.cylara.news.ui.PluginLandingFragment
import com.cylara.news.ui.model.BranchParams
import com.cylara.news.ui.state.TabState
import com.cylara.news.utils.LocationHelper
import com.cylara.news.utils.OneTrustManager
import com.cylara.news.weather.OngoingNotification
import com.cylara.news.weather.twcalerts.TwcAlertsManager
import com.nbcuni.telemundostation.tlmd48.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * Home shell: the bottom tabs built from the config's tab bar items, the nested tab nav host, the
 * search overlay, the retry and shimmer views, and the deep links handed to it.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate) {

    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var oneTrustManager: OneTrustManager
    @Inject lateinit var comScoreManager: ComScoreManager
    @Inject lateinit var twcAlertsManager: TwcAlertsManager
    @Inject lateinit var configUtils: ConfigUtils
    @Inject lateinit var ongoingNotification: OngoingNotification
    @Inject lateinit var customTabServiceController: CustomTabServiceController
    @Inject lateinit var preferenceStorage: PreferenceStorage
    @Inject lateinit var locationHelper: LocationHelper
    @Inject lateinit var apiClient: ApiClient

    private val viewModel: HomeViewModel by activityViewModels()
    private val searchViewModelLazy = activityViewModels<SearchViewModel>()
    private val topNewsViewModel: TopNewsViewModel by activityViewModels()

    val handler = Handler(Looper.getMainLooper())
    val updateRunnable: Runnable = HomeDelayedTask(this, 1)
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private val uiModel = HomeUiModel()
    private val deepLinkHandler = HomeNavigationHandler(this, 0)

    /** The tabs in config order, as the bottom navigation shows them. */
    var tabs: List<HomeTab> = emptyList()
        private set

    val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            getTabNavController().popBackStack()
        }
    }

    fun getTabNavController(): NavController =
        (childFragmentManager.findFragmentById(R.id.fragmentHomeContainer) as NavHostFragment).navController

    fun getSearchViewModel(): SearchViewModel = searchViewModelLazy.value

    /**
     * The news and video tabs show search in their own drawer instead of the home overlay where
     * their layout has one (tablets); on phones the overlay shows it.
     */
    fun isSearchVisible(): Boolean {
        val id = getTabNavController().currentDestination?.id
        return (id == R.id.tabNews || id == R.id.tabVideoHub) && view?.findViewById<View>(R.id.searchNavigation) != null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        @Suppress("UNCHECKED_CAST")
        bottomSheetBehavior = (binding.layoutSearch.root.layoutParams as? CoordinatorLayout.LayoutParams)
            ?.behavior as? BottomSheetBehavior<View>
        binding.retryView.setListener { setupHome() }
        binding.layoutSearch.maskView.setOnClickListener { getSearchViewModel().setSearchOpen(false) }

        getSearchViewModel().isSearchOpenLive.observe(viewLifecycleOwner, HomeStateObserver(this, 0))
        viewModel.messages = topNewsViewModel.breakingData
        viewModel.tabStates = topNewsViewModel.breakingData.map(viewModel.snoopInAppMessages)
        viewModel.tabStates?.observe(viewLifecycleOwner, HomeStateObserver(this, 1))
        viewModel.branchParamsData.observe(viewLifecycleOwner) { branchParams ->
            onBranchParams(branchParams)
        }
        setupHome()
    }

    private fun setupHome() {
        val items = if (configUtils.isConfigLoaded()) configUtils.getNavigationItems() else null
        uiModel.config = if (items.isNullOrEmpty()) null else configUtils.getConfig()
        uiModel.visible = uiModel.config == null
        binding.setUiModel(uiModel)
        binding.shimmerHome.root.visibility = View.GONE
        if (items.isNullOrEmpty() || binding.bottomNavigation.menu.size() > 0) return

        val firstSetup = tabs.isEmpty()
        setupTabs(items)
        if (firstSetup) handleIntent(requireActivity().intent)
    }

    private fun setupTabs(items: List<TabBarItem>) {
        val firstSetup = tabs.isEmpty()
        if (firstSetup) tabs = items.map { toHomeTab(it) }
        val navController = getTabNavController()
        val graph = navController.navInflater.inflate(R.navigation.nav_home_tabs)
        val navigator = navController.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        val menu = binding.bottomNavigation.menu
        menu.clear()
        tabs.forEachIndexed { index, tab ->
            graph.addDestination(
                FragmentNavigator.Destination(navigator).apply {
                    id = tab.tabId
                    setClassName(tab.fragmentClass.java.name)
                    label = tab.tabBarItem.getTitle()
                    addArgument(
                        "args",
                        NavArgument.Builder()
                            .setType(NavType.ParcelableType(TabBarItem::class.java))
                            .setDefaultValue(tab.tabBarItem)
                            .build()
                    )
                }
            )
            menu.add(Menu.NONE, tab.tabId, index, tab.tabBarItem.getTitle()).setIcon(tab.iconRes)
        }
        graph.setStartDestination(tabs.first().tabId)
        // The weather tab opens its pages as dialog destinations of this graph.
        graph.addAll(
            NavGraphBuilder(navController.navigatorProvider, "route_cdf?page={page}&extra={extra}&location={location}", null)
                .apply { PluginLandingFragment.addToGraph(this) }
                .build()
        )
        if (firstSetup) navController.graph = graph

        val navigationHandler = HomeNavigationHandler(this, 1)
        binding.bottomNavigation.setOnItemSelectedListener(navigationHandler)
        binding.bottomNavigation.setOnItemReselectedListener(navigationHandler)
        if (firstSetup) {
            navController.addOnDestinationChangedListener(HomeNavigationListener(this, 0))
            navController.addOnDestinationChangedListener(HomeNavigationListener(this, 1))
        }
    }

    private fun toHomeTab(item: TabBarItem): HomeTab {
        val uri = item.getUri() ?: ""
        return when {
            uri.contains("://tab/news") -> HomeTab.NewsTab(item)
            uri.contains("://tab/video") ->
                HomeTab.VideosTab(item, R.id.tabVideoHub, NewsFragment::class, R.drawable.ic_video_selector)
            uri.contains("://tab/watch") ->
                HomeTab.WatchTab(item, R.id.tabWatch, WatchFragment::class, R.drawable.ic_watch_selector)
            uri.contains("://tab/weather") ->
                HomeTab.WeatherTab(item, R.id.tabWeather, PluginLandingFragment::class, R.drawable.ic_weather_selector)
            uri.contains("://tab/scores") ->
                HomeTab.ScoresTab(item, R.id.tabScores, UnknownHomeFragment::class, R.drawable.ic_scores_selector)
            else ->
                HomeTab.ScoresTab(item, View.generateViewId(), UnknownHomeFragment::class, R.drawable.ic_home_selector)
        }
    }

    /** Shows the watch and video badges the breaking feed asks for, except on the open tab. */
    fun updateTabBadges(destination: NavDestination?) {
        if (view == null) return
        val currentId = destination?.id ?: getTabNavController().currentDestination?.id
        val tabState = (viewModel.tabStates?.value as? ApiResult.Success<*>)?.data as? TabState
        updateBadge(R.id.tabVideoHub, tabState?.showVideoBadge == true && currentId != R.id.tabVideoHub)
        updateBadge(R.id.tabWatch, tabState?.showWatchBadge == true && currentId != R.id.tabWatch)
    }

    private fun updateBadge(tabId: Int, visible: Boolean) {
        if (binding.bottomNavigation.menu.findItem(tabId) == null) return
        if (visible) {
            binding.bottomNavigation.getOrCreateBadge(tabId).isVisible = true
        } else {
            binding.bottomNavigation.removeBadge(tabId)
        }
    }

    public override fun handleIntent(intent: Intent?) {
        val uri = intent?.data ?: return
        if (view == null || tabs.isEmpty()) return
        AppDeepLinkHelper.dispatchDeepLink(requireContext(), uri, deepLinkHandler)
    }

    fun handleDeepLink(deepLink: Pair<AppDeepLinkAction, Any?>, addToBackStack: Boolean = false) {
        val uri = deepLink.second as Uri
        when (deepLink.first) {
            AppDeepLinkAction.TAB, AppDeepLinkAction.TAB_NEWS, AppDeepLinkAction.TAB_VIDEO -> {
                selectTab(uri)
            }

            AppDeepLinkAction.SECTION -> {
                prepareForNavigation(addToBackStack)
                val controller = getTabNavController()
                // A null label becomes an empty title rather than being passed through.
                val label = uri.getQueryParameter("title")
                val title = label ?: ""
                val uriString = uri.toString()
                AppDeepLinkHelper.navigateToSection(controller, title, uriString)
            }

            AppDeepLinkAction.CONTENT -> {
                val contentId: String = uri.pathSegments.getOrNull(0) ?: ""
                AppDeepLinkHelper.openDetailByContentId(requireContext(), contentId)
            }

            AppDeepLinkAction.SEARCH -> {
                uri.getQueryParameter("q")?.let { getSearchViewModel().setSearchQuery(it) }
                handler.post(HomeDelayedTask(this, 0))
            }

            AppDeepLinkAction.HTTP -> {
                CustomTabServiceController.launch(customTabServiceController, requireActivity(), CustomTabsIntent.Builder().build(), uri)
            }

            AppDeepLinkAction.OTHER -> Timber.d("Unhandled deep link %s", uri)
        }
    }

    /** Closes search and, unless the link keeps the back stack, returns to the open tab's root. */
    private fun prepareForNavigation(addToBackStack: Boolean) {
        getSearchViewModel().setSearchOpen(false)
        if (!addToBackStack) {
            val tabId = binding.bottomNavigation.selectedItemId
            getTabNavController().popBackStack(tabId, false)
        }
    }

    /**
     * Selects the tab whose link the uri names (its query, e.g. a top-nav filter, is left to the
     * tab's own screen, which reads the activity's intent).
     */
    private fun selectTab(uri: Uri) {
        val itemUri = uri.buildUpon().clearQuery().build().toString()
        val tab = tabs.firstOrNull { it.tabBarItem.getUri() == itemUri } ?: return
        val color: Int = resources.getColor(R.color.labelColorLink, null)
        // The selected state must come before the empty state set, since a ColorStateList takes
        // the first matching entry and an empty set matches everything.
        val states: Array<IntArray> = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf())
        binding.fragmentHomeContainer.post {
            if (view == null) return@post
            val bottomNavigation = binding.bottomNavigation
            val defaultColors = bottomNavigation.itemIconTintList
            bottomNavigation.itemIconTintList = ColorStateList(
                states,
                intArrayOf(color, defaultColors?.defaultColor ?: color)
            )
            if (bottomNavigation.selectedItemId != tab.tabId) {
                requireActivity().intent = Intent(Intent.ACTION_VIEW, uri)
                bottomNavigation.selectedItemId = tab.tabId
            } else {
                val current = childFragmentManager.findFragmentById(R.id.fragmentHomeContainer)
                    ?.childFragmentManager?.primaryNavigationFragment
                (current as? NbcFragment<*>)?.handleIntent(Intent(Intent.ACTION_VIEW, uri))
            }
        }
    }

    private fun onBranchParams(branchParams: BranchParams?) {
        // With null params this does nothing.
        if (branchParams != null) {
            // The activity's own intent is cleared before the intent built from navUrl is handled.
            activity?.intent = null
            val intent = Intent()
            intent.setData(Uri.parse(branchParams.url))
            handleIntent(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Added once the child screens (the search overlay's DiscoverFragment among them) have
        // added theirs at their start, so on a page above a tab this callback is asked first.
        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)
        handler.removeCallbacks(updateRunnable)
        handler.post(updateRunnable)
    }

    override fun onPause() {
        backPressedCallback.remove()
        handler.removeCallbacks(updateRunnable)
        super.onPause()
    }
}
