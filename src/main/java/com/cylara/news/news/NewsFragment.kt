package com.cylara.news.news

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cylara.news.PreferenceStorage
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.HomePage
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.extensions.applyPadding
import com.cylara.news.core.extensions.dpToPx
import com.cylara.news.extension.isDarkMode
import com.cylara.news.extension.isLargeScreen
import com.cylara.news.home.databinding.FragmentNewsBinding
import com.cylara.news.network.model.config.TabBarItem
import com.cylara.news.network.model.config.TopNavItem
import com.cylara.news.news.discover.search.SearchViewModel
import com.cylara.news.news.topnews.TopNewsFragment
import com.cylara.news.news.ui.adapter.NewsViewPagerAdapter
import com.cylara.news.news.videohub.VideoHubFragment
import com.cylara.news.utils.MarketUtils
import com.nbcuni.telemundostation.tlmd48.R
import com.urbanairship.Cancelable
import com.urbanairship.messagecenter.MessageCenter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NewsFragment : Hilt_NewsFragment<FragmentNewsBinding>(FragmentNewsBinding::inflate),
    View.OnClickListener {

    @Inject lateinit var configUtils: ConfigUtils
    @Inject lateinit var preferenceStorage: PreferenceStorage
    @Inject lateinit var analyticsManager: AnalyticsManager

    private val searchViewModel: SearchViewModel by activityViewModels()

    private val messageCenterListener = NewsTabBadgeListener(this, 0)
    private val presenter = NewsPresenter()
    private var pendingOperation: Cancelable? = null

    public override fun handleIntent(intent: Intent?) {
        val items = getFilteredTabs() ?: return
        binding.viewPager.post {
            startDeepLinkHandler(items, intent)
        }
    }

    private val drawerListener = object : DrawerLayout.SimpleDrawerListener() {
        override fun onDrawerOpened(drawerView: View) {
            super.onDrawerOpened(drawerView)
            updateDrawerPadding(drawerView)
        }

        override fun onDrawerClosed(drawerView: View) {
            super.onDrawerClosed(drawerView)
            if (viewCreated) {
                binding.coordinatorLayout?.setPaddingRelative(0, 0, 0, 0)
                binding.drawerLayout?.interceptBlocked = false
            }
            searchViewModel.setSearchOpen(false)
        }
    }

    var viewCreated: Boolean = false

    private fun updateDrawerPadding(drawerView: View) {
        if (!viewCreated) return

        val padding =
            if (binding.drawerLayout?.isOpen() == true && requireContext().isLargeScreen) {
                drawerView.width
            } else 0

        binding.coordinatorLayout?.setPaddingRelative(padding, 0, 0, 0)
        binding.drawerLayout?.interceptBlocked = requireContext().isLargeScreen
    }

    fun updateTabLayout(isTablet: Boolean) {
        val drawerLayout = binding.drawerLayout
        if (drawerLayout == null) {
            val tabs = binding.tabLayoutBinding.tabs
            val margin = dpToPx(3)
            tabs.applyPadding(margin, dpToPx(0), margin, margin)
            binding.toolbar.isVisible = !isVideoTab()
        } else {
            drawerLayout.post {
                val tabs = binding.tabLayoutBinding.tabs
                val marginEnd = dpToPx(if (isTablet) 0 else 3)

                tabs.run {
                    applyPadding(
                        start = dpToPx(3),
                        end = marginEnd,
                        top = dpToPx(3),
                        bottom = dpToPx(3)
                    )
                }
            }

            if (isVideoTab()) {
                binding.tabLayoutBinding.root.isGone = true
                childFragmentManager.findFragmentByTag("VideoHubFragment") ?: run {
                    val tabItem = getTabItems()!![0]
                    childFragmentManager.commit {
                        add(
                            R.id.topNewsContainer,
                            VideoHubFragment().apply {
                                arguments = bundleOf(
                                    "args" to tabItem
                                )
                            },
                            "VideoHubFragment"
                        )
                    }
                }
            } else {
                binding.tabLayoutBinding.root.isVisible = true
                childFragmentManager.findFragmentByTag("TopNewsFragment") ?: run {
                    val tabNav = getTabItems()!![0]
                    childFragmentManager.commit {
                        add(
                            R.id.topNewsContainer,
                            TopNewsFragment().apply {
                                arguments = bundleOf(
                                    "args_top_nav" to tabNav
                                )
                            },
                            "TopNewsFragment"
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true

        val items = getFilteredTabs() ?: return

        binding.run {
            viewPager.adapter = NewsViewPagerAdapter(items, this@NewsFragment)

            if (MarketUtils.isTablet()) {
                if (isTablet) {
                    val tintedColor = ContextCompat.getColor(requireContext(), R.color.primaryDark)
                    toolbar.setNavigationIconTint(tintedColor)
                }

                tabLayoutBinding.root.setBackgroundColor(
                    resources.getColor(if (isTablet) R.color.grey9 else R.color.grey10, null)
                )
            }

            tabLayoutBinding.tabs.run {
                TabLayoutMediator(
                    this,
                    viewPager
                ) { tab, position ->
                    tab.tag = items[position]
                    tab.text = items[position].titleText
                }.attach()
            }

            updateTabLayout(requireContext().isLargeScreen)

            val theme =
                if (!requireContext().isDarkMode() && !MarketUtils.isTablet())
                    "light"
                else "dark"

            toolbar.setBrandImageUrl(configUtils.getAssetUrl(theme))
            toolbar.setNavigationOnClickListener {
                presenter.onMenuClick()
            }

            tabLayoutBinding.discoverIcon?.setOnClickListener(this@NewsFragment)
            tabLayoutBinding.tabs.run {
                tabMode = if (isVideoTab()) {
                    TabLayout.MODE_SCROLLABLE
                } else TabLayout.MODE_FIXED
            }
            drawerLayout?.addDrawerListener(drawerListener)
            drawerLayout?.setScrimColor(Color.TRANSPARENT)
        }

        searchViewModel.isSearchOpenLive.observe(viewLifecycleOwner) { isSearchOpen: Boolean ->
            if (isSearchOpen) {
                val isMobileDevice = !requireContext().isLargeScreen
                binding.drawerLayout?.apply {
                    if (context.isLargeScreen) {
                        searchViewModel.headerShown = false
                    }

                    openDrawer(
                        Gravity.START,
                        isMobileDevice
                    )
                }
            } else {
                val isMobileDevice = !requireContext().isLargeScreen
                binding.drawerLayout?.apply {
                    if (requireContext().isLargeScreen) {
                        searchViewModel.headerShown = true
                    }

                    closeDrawer(
                        Gravity.START,
                        isMobileDevice
                    )
                }
            }
        }
        val intent = requireActivity().intent
        binding.viewPager.post {
            startDeepLinkHandler(items, intent)
        }

        val tabs = binding.tabLayoutBinding.tabs
        repeat(tabs.tabCount + 1) { index ->
            tabs.getTabAt(index)?.let { tab ->
                tab.customView?.setOnClickListener {
                    if (tab.position == tabs.selectedTabPosition) {
                        val topNavItem = tab.tag as TopNavItem
                        val section = when (getTabState(topNavItem)) {
                            NewsTabState.TOP_NEWS -> HomePage.NEWS.value
                            NewsTabState.VIDEO_HUB -> HomePage.VIDEO.value
                            else -> null
                        }
                        section?.let {
                            analyticsManager.logTopNavFragmentSwitch(section, topNavItem)
                        }
                    }
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (!isTablet) return
        updateTabLayout(requireContext().isLargeScreen)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.discoverIcon -> {
                val isSearchOpen = searchViewModel.isSearchOpenLive.value == true
                searchViewModel.setSearchOpen(!isSearchOpen)

                val contentType: ContentType = if (isVideoTab()) {
                    ContentType.VIDEO
                } else ContentType.HOME

                val selectedTab = binding.tabLayoutBinding.tabs.run {
                    getTabAt(selectedTabPosition)
                }

                analyticsManager.trackTopNavigation(
                    contentType,
                    getTemplateForUrl(selectedTab?.tag.toString()),
                    "hamburger menu",
                    null
                )
            }
        }
    }

    override fun onDestroyView() {
        viewCreated = false
        pendingOperation = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        MessageCenter.shared().inbox.removeListener(messageCenterListener)
        pendingOperation?.apply {
            if (!isDone)
                cancel(false)
        }
    }

    override fun onResume() {
        super.onResume()
        MessageCenter.shared().inbox.addListener(messageCenterListener)
        pendingOperation = MessageCenter.shared().inbox.fetchMessages {
            val count = MessageCenter.shared().inbox.messages
                .count { !it.isRead && !it.isDeleted }

            analyticsManager.setAlertCount(count)
        }
    }

    fun startDeepLinkHandler(topNav: List<TopNavItem>, intent: Intent?) {
        // Nothing is selected before the view exists, since the binding would not be set yet.
        if (viewCreated) {
            // Select the tab whose link matches the intent data, else the first one.
            var tabIndexToSelect = 0
            if (intent != null) {
                val data = intent.data
                if (data != null) {
                    // Matches on the exact string form of the intent data; with no match the
                    // first tab stays selected.
                    val item = topNav.firstOrNull {
                        it.uriString == data.toString()
                    }
                    if (item != null) {
                        tabIndexToSelect = topNav.indexOf(item)
                    }
                }
            }
            binding.viewPager.setCurrentItem(tabIndexToSelect)
        }
    }

    private fun getTabState(topNavItem: TopNavItem): NewsTabState {
        val uri = topNavItem.uriString ?: ""
        return when {
            uri.contains("://tab/news?filter=top-news") -> NewsTabState.TOP_NEWS
            uri.contains("://tab/news?filter=latest") -> NewsTabState.LATEST
            uri.contains("://tab/news?filter=alerts") -> NewsTabState.ALERTS
            uri.contains("://tab/video?filter=video") -> NewsTabState.VIDEO_HUB
            uri.contains("://tab/video?filter=latest") -> NewsTabState.LATEST_VIDEOS
            else -> NewsTabState.UNKNOWN
        }
    }

    /** The toolbar's menu button opens or closes the discover drawer, as the discover icon does. */
    private inner class NewsPresenter {
        fun onMenuClick() {
            val isSearchOpen = searchViewModel.isSearchOpenLive.value == true
            searchViewModel.setSearchOpen(!isSearchOpen)
        }
    }

    private fun getFilteredTabs(): ArrayList<TopNavItem>? {
        return if (binding.rootLayout == null) {
            getTabItems()
        } else {
            val queryParam =
                if (isVideoTab()) "://tab/video?filter=video" else "://tab/news?filter=top-news"
            getTabItems()?.filter {
                !(it.uriString ?: "").contains(queryParam)
            } as ArrayList<TopNavItem>?
        }
    }

    private fun getTabItems(): ArrayList<TopNavItem>? {
        return arguments?.getParcelable<TabBarItem?>("args")?.topNav
    }

    fun isVideoTab(): Boolean {
        val item = arguments?.getParcelable<TabBarItem?>("args")
        return item?.getUri()?.contains("://tab/video") == true
    }

    companion object {
        fun getTemplateForUrl(url: String): Template =
            when {
                url.contains("://tab/news?filter=top-news") -> Template.TOP_NEWS
                url.contains("://tab/news?filter=alerts") -> Template.ALERT_INBOX
                url.contains("://tab/video?filter=video") -> Template.VIDEOS
                url.contains("://tab/news?filter=latest") || url.contains("://tab/video?filter=latest") -> Template.LATEST
                url.contains("://tab/scores") -> Template.SCORES
                else -> Template.TOP_NEWS
            }
    }
}
