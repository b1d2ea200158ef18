/*
 * Runs the discover screen: a trending list and two navigation lists built from the app config,
 * plus a search bar that brings up search results in a child fragment. The activity-scoped
 * SearchViewModel drives it: its query LiveData adds or removes the SearchNewsFragment, while the
 * close controls and the back callback reset the open state or the query. Each non-null config
 * emission rebuilds the lists through setupNavigationLists. openSearchResult routes a chosen link
 * by its shape, and the viewCreated flag ties every late access to binding to the view's lifetime.
 */
package com.cylara.news.news.discover

import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.activity.addCallback
import androidx.browser.customtabs.CustomTabsIntent
import androidx.customview.widget.Openable
import androidx.fragment.app.activityViewModels
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.config.IConfigDataStore
import com.cylara.news.core.extensions.hideKeyboard
import com.cylara.news.deeplink.AppDeepLinkHelper
import com.cylara.news.extension.isLargeScreen
import com.cylara.news.home.databinding.FragmentSearchBinding
import com.cylara.news.news.discover.search.SearchNewsFragment
import com.cylara.news.news.discover.search.SearchViewModel
import com.cylara.news.utils.IntentUtils
import com.cylara.news.utils.MarketUtils
import com.nbcuni.telemundostation.tlmd48.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DiscoverFragment : Hilt_DiscoverFragment<FragmentSearchBinding>(FragmentSearchBinding::inflate), View.OnClickListener {
    /**
     * Scoped to the activity, so the query and the open state are shared with any other fragment
     * of that activity that asks for the same view model.
     */
    val searchViewModel: SearchViewModel by activityViewModels()

    /**
     * Guards onConfigurationChanged, which can run while no view exists and `binding` would
     * throw; it is reset in onDestroyView.
     */
    private var viewCreated = false

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    internal lateinit var dataStore: IConfigDataStore

    @Inject
    lateinit var customTabServiceController: CustomTabServiceController


    /**
     * One instance serves both navigation adapters, while the trending adapter gets a fresh
     * NavigationCallback each time the lists are rebuilt.
     */
    private val navigationCallback = NavigationCallback(this)

    /**
     * A query opens the search results over the discover content; clearing it (the back press
     * does) closes them again.
     */
    private val searchStateObserver = Observer<String> { query ->
        if (query.isNullOrEmpty()) {
            hideSearchResults()
        } else {
            showSearchResults()
        }
    }

    /**
     * Shared by the toolbar navigation icon and the close button; both only close the search
     * drawer.
     */
    override fun onClick(view: View) {
        searchViewModel.setSearchOpen(false)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (viewCreated) {
            // On a configuration change the close button is shown only on tablets that are not
            // large screens, and hidden otherwise.
            binding.closeButton.visibility =
                if (isTablet && !requireContext().isLargeScreen) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroyView() {
        // Cleared before the superclass tears the view down, so a later configuration change or
        // the posted focus clear skips binding.
        viewCreated = false
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // If the view resumes with the results fragment still attached, the keyboard is closed and
        // the discover content stays hidden, the same state showSearchResults leaves.
        if (isAdded && childFragmentManager.findFragmentByTag("SearchNewsFragment") != null) {
            binding.root.hideKeyboard()
            binding.navigation.visibility = View.GONE
            binding.bottomBarLayout.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewCreated = true
        // On tablets the toolbar becomes INVISIBLE and keeps its layout space, whereas the header
        // divider is set to GONE and gives its space up.
        binding.closeButton.visibility =
            if (isTablet && !requireContext().isLargeScreen) View.VISIBLE else View.GONE
        binding.toolbar.visibility = if (isTablet) View.INVISIBLE else View.VISIBLE
        binding.headerDivider.visibility = if (isTablet) View.GONE else View.VISIBLE
        binding.toolbar.setNavigationOnClickListener(this)
        binding.closeButton.setOnClickListener(this)

        // This later assignment, based on MarketUtils.isTablet(), is the value that stays in
        // effect for the header divider.
        binding.headerDivider.visibility = if (MarketUtils.isTablet()) View.GONE else View.VISIBLE

        // With TYPE_NULL no text is typed into this bar; it only serves as the way into the
        // search.
        binding.searchBar.searchView.inputType = InputType.TYPE_NULL
        binding.appSettings.setOnClickListener(ClickListener(this, 0))
        binding.customizeAlerts.setOnClickListener(ClickListener(this, 1))

        // The search bar is the first focusable view and would take focus with the first layout,
        // opening the search at once; the focus is dropped after that layout.
        view.post { if (viewCreated) binding.searchBar.searchView.clearFocus() }
        // Focusing the search bar opens the search, whose own bar then takes the typing.
        binding.searchBar.searchView.onFocusChangeListener =
            View.OnFocusChangeListener { searchView, hasFocus ->
                if (hasFocus) {
                    showSearchResults()
                    // Dropping focus again lets the next tap focus the bar anew and fire this
                    // listener once more.
                    searchView.clearFocus()
                }
            }

        // Bound to the view lifecycle, so a recreated view receives the current query at once and
        // the results state comes back with it.
        searchViewModel.searchQueryLive.observe(viewLifecycleOwner, searchStateObserver)

        // While the view is at least started, every non-null config rebuilds the lists, and a null
        // config leaves them as they are.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            dataStore.observeConfig().collectLatest { config ->
                launch {
                    if (config != null) {
                        setupNavigationLists()
                    }
                }
            }
        }

        // This is the activity's home container controller, not this fragment's own, so the back
        // handling below acts on the outer navigation stack.
        val navController =
            Navigation.findNavController(requireActivity(), R.id.fragmentHomeContainer)

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            when {
                // With more than two visible entries on the home controller, back moves up one
                // destination before any search handling.
                navController.visibleEntries.value.size > 2 -> {
                    navController.navigateUp()
                }

                // With no child fragments, the first back press only closes search; a later
                // press, with search-open false or null, finishes the activity.
                childFragmentManager.fragments.isEmpty() -> {
                    if (searchViewModel.isSearchOpenLive.value == true) {
                        searchViewModel.setSearchOpen(false)
                    } else {
                        requireActivity().finish()
                    }
                }

                else -> {
                    // Back here clears the query, and searchStateObserver then removes the results
                    // fragment and shows the discover content again.
                    if (childFragmentManager.fragments.isNotEmpty()) {
                        searchViewModel.setSearchQuery("")
                    } else {
                        NavigationUI.navigateUp(findNavController(), null as Openable?)
                    }
                }
            }
        }

    }

    /**
     * Each of the three lists is read only while the config is loaded, and it becomes empty when
     * the config is not loaded or any step of the navigation path is null. This runs again on
     * every config emission, so the adapters are replaced each time, and the divider appears only
     * when both menus have entries; for example, 3 top links and 0 bottom links hide it.
     */
    fun setupNavigationLists() {
        val trendingItems = searchViewModel.configUtils.let { configUtils ->
            if (configUtils.isConfigLoaded()) {
                configUtils.getConfig().configurations?.navigation?.trending ?: arrayListOf()
            } else {
                arrayListOf()
            }
        }

        val trendAdapter = TrendingAdapter(trendingItems, NavigationCallback(this))
        binding.trendingList.adapter = trendAdapter
        // The count checks stop repeated rebuilds from stacking a second decoration on the same
        // list.
        if (binding.primaryNavigation.itemDecorationCount == 0) {
            binding.primaryNavigation.addItemDecoration(NavigationItemDecoration(requireContext()))
        }
        if (binding.secondaryNavigation.itemDecorationCount == 0) {
            binding.secondaryNavigation.addItemDecoration(NavigationItemDecoration(requireContext()))
        }

        val topItems = searchViewModel.configUtils.let { configUtils ->
            if (configUtils.isConfigLoaded()) {
                configUtils.getConfig().configurations?.navigation?.topItems ?: arrayListOf()
            } else {
                arrayListOf()
            }
        }

        val navigationLinks =
            searchViewModel.toNavigationMenus(topItems)

        val items = searchViewModel.configUtils.let { configUtils ->
            if (configUtils.isConfigLoaded()) {
                configUtils.getConfig().configurations?.navigation?.bottomItems ?: arrayListOf()
            } else {
                arrayListOf()
            }
        }

        val bottomNavigationLinks = searchViewModel.toNavigationMenus(items)
        val topAdapter = NavigationAdapter(navigationCallback)
        val bottomAdapter = NavigationAdapter(navigationCallback)
        binding.primaryNavigation.adapter = topAdapter
        binding.secondaryNavigation.adapter = bottomAdapter
        topAdapter.submitList(navigationLinks)
        bottomAdapter.submitList(bottomNavigationLinks)
        binding.navigationDivider.visibility =
            if (navigationLinks.isEmpty() || bottomNavigationLinks.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Search is closed and the title tracked (empty when null) before routing. The link is then
     * matched in this order: section URIs go to the section route, a link whose host is content
     * opens the detail for its first path segment (for example, a path of /123 gives the id 123,
     * and no segment gives an empty id), http schemes open in a custom tab, and anything else is
     * set as data on a home intent.
     */
    fun openSearchResult(title: String?, link: String?) {

        searchViewModel.setSearchOpen(false)

        analyticsManager.trackHamburgerMenu(title = title ?: "")

        val uri = Uri.parse(link)!!

        if (with(AppDeepLinkHelper) { uri.isSectionUri() }) {
            AppDeepLinkHelper.navigateToSection(
                requireActivity().findNavController(R.id.fragmentHomeContainer),
                title ?: "",
                link ?: ""
            )
        } else if (uri.host == "content") {
            val contentIdFromDeepLink =
                uri.pathSegments.getOrNull(0) ?: ""  // should be just content id
            AppDeepLinkHelper.openDetailByContentId(requireContext(), contentIdFromDeepLink)
        } else if (with(AppDeepLinkHelper) { uri.scheme.isHttpScheme() }) {
            // When the fragment is no longer attached to an activity, no custom tab is launched.
            activity?.apply {
                CustomTabServiceController.launch(
                    customTabServiceController, this, CustomTabsIntent.Builder().build(),
                    uri
                )
            }
        } else {
            val intent = IntentUtils.createHomeIntent(requireContext())
            intent.data = Uri.parse(link)
            context?.startActivity(intent)
        }
    }

    /**
     * Customize alerts opens the news-alert topics only while the app may post notifications;
     * otherwise it opens the settings.
     */
    fun shouldOpenNewsAlerts(): Boolean =
        NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()

    /**
     * Adds the search results (SearchNewsFragment) over the discover content, once.
     */
    private fun showSearchResults() {
        // The tag check keeps a second query from replacing a results fragment that is already
        // shown. commitNow applies the change at once, so the tag lookups in onResume and
        // hideSearchResults already see it.
        if (childFragmentManager.findFragmentByTag("SearchNewsFragment") == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.searchResultsContainer, SearchNewsFragment(), "SearchNewsFragment")
                .commitNow()
        }
        binding.navigation.visibility = View.GONE
        binding.bottomBarLayout.visibility = View.GONE
    }

    /**
     * Removes the search results and shows the discover content again.
     */
    private fun hideSearchResults() {
        childFragmentManager.findFragmentByTag("SearchNewsFragment")?.let {
            // Removing synchronously means that a query set straight afterwards finds no stale tag
            // and adds a new results fragment.
            childFragmentManager.beginTransaction().remove(it).commitNow()
        }
        // The keyboard is closed here as well, because typing happened in the results fragment's
        // own bar.
        binding.root.hideKeyboard()
        binding.navigation.visibility = View.VISIBLE
        binding.bottomBarLayout.visibility = View.VISIBLE
    }

    companion object
}
