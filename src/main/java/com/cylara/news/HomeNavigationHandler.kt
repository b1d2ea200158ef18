/*
 * Handles bottom-navigation selection and reselection and app deep links for the home fragment.
 * Selecting an item navigates the fragment's tab NavController and reports the item title to
 * analytics. Reselecting pops that controller back to the item's destination. Deep links go to
 * fragment.handleDeepLink, and only variant 0 asks for a back-stack entry.
 */
package com.cylara.news

import android.view.MenuItem
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView
import com.cylara.news.deeplink.AppDeepLinkAction
import com.cylara.news.deeplink.AppDeepLinkListener

class HomeNavigationHandler(
    val fragment: HomeFragment,
    val variant: Int
) : AppDeepLinkListener, NavigationBarView.OnItemSelectedListener,
    NavigationBarView.OnItemReselectedListener{
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        NavigationUI.onNavDestinationSelected(item, fragment.getTabNavController())
        // Sends the selected item's title as the bottom-navigation click's action name.
        fragment.analyticsManager.trackBottomNavigation(item.title.toString())
        // The onNavDestinationSelected result is ignored, so the item is shown as selected even if
        // navigation did not happen.
        return true
    }

    override fun onDeepLink(deepLink: Pair<AppDeepLinkAction, Any?>) {
        when(variant) {
            0 -> {
                fragment.handleDeepLink(deepLink, addToBackStack = true)
            }

            else -> {
                fragment.handleDeepLink(deepLink)
            }
        }
    }

    override fun onNavigationItemReselected(item: MenuItem) {
        val navController = fragment.getTabNavController()
        // Passing false keeps the destination whose id matches the menu item and removes only the
        // screens stacked above it.
        navController.popBackStack(item.itemId, false)
    }
}
