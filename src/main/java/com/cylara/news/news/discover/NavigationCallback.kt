/*
 * Each callback calls openSearchResult with a title and a link. It takes the second field
 * (subtitle, fallbackLink) whenever the first (iconUrl, link) is null or empty.
 */
package com.cylara.news.news.discover

import com.cylara.news.network.model.config.Hamburger
import com.cylara.news.ui.model.NavigationMenu

// forwards trending and navigation menu clicks to the fragment
internal class NavigationCallback(private val fragment: DiscoverFragment) : TrendingClickListener, NavigationAdapter.NavigationListener {
    override fun onMenuClick(menu: NavigationMenu) {
        fragment.openSearchResult(menu.name, if(menu.iconUrl.isNullOrEmpty()) menu.subtitle else menu.iconUrl)
    }

    override fun onHamburgerClick(hamburger: Hamburger) {
        fragment.openSearchResult(hamburger.title, if(hamburger.link.isNullOrEmpty()) hamburger.fallbackLink else hamburger.link)
    }
}
