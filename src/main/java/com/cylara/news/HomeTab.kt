/*
 * Defines the closed set of bottom-bar tabs. Each tab pairs a config TabBarItem with a menu id,
 * the fragment class to show and an icon. NewsTab fixes its own id, fragment and icon, while the
 * other four take all of these from the caller. Because the class is sealed, a when over HomeTab
 * can cover every tab without an else.
 */
package com.cylara.news

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.OptIn
import androidx.fragment.app.Fragment
import androidx.media3.common.util.UnstableApi
import com.cylara.news.network.model.config.TabBarItem
import com.cylara.news.news.NewsFragment
import com.nbcuni.telemundostation.tlmd48.R
import kotlin.reflect.KClass

sealed class HomeTab(
    val tabBarItem: TabBarItem,
    @IdRes val tabId: Int,
    val fragmentClass: KClass<out Fragment>,
    @DrawableRes val iconRes: Int
) {

    /**
     * Only this tab needs just a TabBarItem; its id, NewsFragment and home icon are fixed.
     */
    class NewsTab(tabBarItem: TabBarItem) : HomeTab(
        tabBarItem,
        R.id.tabNews,
        NewsFragment::class,
        R.drawable.ic_home_selector
    )

    class WeatherTab(tabBarItem: TabBarItem, tabId: Int, fragmentClass: KClass<out Fragment>, iconRes: Int) :
        HomeTab(tabBarItem, tabId, fragmentClass, iconRes)

    /**
     * The opt-in lets this class use Media3 APIs marked unstable.
     */
    @OptIn(UnstableApi::class)
    class WatchTab(tabBarItem: TabBarItem, tabId: Int, fragmentClass: KClass<out Fragment>, iconRes: Int) :
        HomeTab(tabBarItem, tabId, fragmentClass, iconRes)

    class ScoresTab(tabBarItem: TabBarItem, tabId: Int, fragmentClass: KClass<out Fragment>, iconRes: Int) :
        HomeTab(tabBarItem, tabId, fragmentClass, iconRes)

    class VideosTab(tabBarItem: TabBarItem, tabId: Int, fragmentClass: KClass<out Fragment>, iconRes: Int) :
        HomeTab(tabBarItem, tabId, fragmentClass, iconRes)

    companion object
}
