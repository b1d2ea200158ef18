/*
 * Opens the settings screen from the discover screen. Each click records an analytics event, sets
 * the start destination of the nested settings graph, then follows the search_to_setting action.
 * Mode 0 opens the main settings screen; any other mode opens alerts.
 */
package com.cylara.news.news.discover

import android.view.View
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import com.nbcuni.telemundostation.tlmd48.R

class ClickListener(private val fragment: DiscoverFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> /* manageAlerts */ {
                fragment.analyticsManager.trackHamburgerMenu("app settings")
                val controller = fragment.findNavController()
                val settingsGraph = controller.graph.findNode(R.id.settings_nav_graph)
                (settingsGraph as? NavGraph)?.setStartDestination(R.id.settingsFragment)
                controller.navigate(R.id.search_to_setting)
            }
            else -> /* customizeSubscriptions */ {
                fragment.analyticsManager.trackHamburgerMenu("customize alerts")
                val controller = fragment.findNavController()
                val settingsGraph = controller.graph.findNode(R.id.settings_nav_graph)
                // set alerts fragment before navigation as start destination
                if (fragment.shouldOpenNewsAlerts()) {
                    (settingsGraph as? NavGraph)?.setStartDestination(R.id.newsAlerts)
                }
                controller.navigate(R.id.search_to_setting)
            }
        }
    }
}
