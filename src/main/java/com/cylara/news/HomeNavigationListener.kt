/*
 * Reacts to destination changes on the home tab NavController. With variant 0, reaching the watch
 * tab can launch HomeActivity with that tab's deep link. Variant 0 also refreshes tab badges,
 * closes an open search on phones and stores the reached main tab as the home-page preference. Any
 * other variant only toggles the back-press callback, enabling it on every destination except the
 * News, Weather, Video Hub and Scores tabs.
 */
package com.cylara.news

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.net.toUri
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.cylara.news.analytics.HomePage
import com.cylara.news.extension.isTablet
import com.cylara.news.network.model.config.TabBarItem
import com.cylara.news.utils.MarketUtils
import com.nbcuni.telemundostation.tlmd48.R

class HomeNavigationListener(
    val fragment: HomeFragment,
    val variant: Int
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
            when (variant) {
                0 -> {
                    if (destination.id == R.id.tabWatch && !MarketUtils.isWatchTabDisabled()) {
                        // The launch happens only when a configured navigation item has a URI
                        // containing ://tab/watch; a null item list or null URIs count as no
                        // match.
                        if (fragment.configUtils.getNavigationItems()
                                ?.find { it.getUri()?.contains("://tab/watch") ?: false } != null
                        ) {
                            // Reads the TabBarItem stored under "args": API 33 and up use the
                            // typed getParcelable, older releases use the deprecated call with a
                            // cast, and missing arguments give null.
                            val tabBarItem = if(arguments != null){
                                if (Build.VERSION.SDK_INT >= 33) {
                                    arguments.getParcelable("args", TabBarItem::class.java)
                                } else {
                                    @Suppress("DEPRECATION")
                                    arguments.getParcelable<Parcelable>("args") as TabBarItem?
                                }
                            } else {null}
                            // A missing item or URI falls back to an empty string, so an intent is
                            // still built and started.
                            val tabUri = tabBarItem?.getUri() ?: ""
                            // open the watch tab deep link once the view is laid out
                            fragment.requireView().post {
                                val deepLink = tabUri.toUri()

                                val fullScreenPlayerIntent = Intent(fragment.requireContext(), HomeActivity::class.java)
                                fullScreenPlayerIntent.data = deepLink.buildUpon().appendQueryParameter("from", "home").build()
                                fragment.requireContext().startActivity(fullScreenPlayerIntent)
                            }
                        }
                    }

                    // Badges are refreshed on every destination change in variant 0, whether or
                    // not the watch launch ran.
                    fragment.updateTabBadges(destination)

                    // close the open search on phones when the destination changes
                    if (
                        fragment.isSearchVisible()
                        && !fragment.requireContext().isTablet()
                        && fragment.getSearchViewModel().isSearchOpenLive.value == true
                    ) {
                        fragment.getSearchViewModel().setSearchOpen(false)
                    }

                    // Only the five main tabs update the stored home page; any other destination
                    // leaves the preference as it was.
                    when (destination.id) {
                        R.id.tabNews,
                        R.id.tabScores,
                        R.id.tabVideoHub,
                        R.id.tabWatch,
                        R.id.tabWeather -> {
                            fragment.preferenceStorage.setHomePage(
                                when (destination.id) {
                                    R.id.tabNews -> HomePage.NEWS.value
                                    R.id.tabScores -> HomePage.SCORES.value
                                    R.id.tabVideoHub -> HomePage.VIDEO.value
                                    // The watch tab is stored as FAST_CHANNEL, not as a value of
                                    // its own.
                                    R.id.tabWatch -> HomePage.FAST_CHANNEL.value
                                    R.id.tabWeather -> HomePage.WEATHER.value
                                    else -> HomePage.NEWS.value
                                }
                            )
                        }
                    }
                }

                else -> {
                    // The Watch tab is not among the excluded ids, so reaching it enables the
                    // callback like any non-main screen.
                    fragment.backPressedCallback.isEnabled = (destination.id != R.id.tabNews) && (destination.id != R.id.tabWeather) && !(destination.id == R.id.tabVideoHub) && !(destination.id == R.id.tabScores)
                }
            }
    }
}
