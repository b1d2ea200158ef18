/*
 * A parameterless action that opens the weather tab with the radar filter selected and then
 * records an open-radar analytics action through the map view model.
 */
package com.cylara.news.ui.forecast

import androidx.navigation.NavController
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.WeatherActionName
import com.cylara.news.viewmodel.MapViewModel
import com.cylara.news.weather.navigation.WeatherTab

internal class RadarNavigateAction(
    private val navController: NavController,
    private val mapViewModel: MapViewModel,
) : () -> Unit {
    override fun invoke() {
        // The {filter} placeholder in the route is replaced with the radar tab's value before
        // navigating, so the route carries a concrete filter.
        navController.navigate(
            "tab/weather?filter={filter}".replace(
                "{filter}",
                WeatherTab.RADAR.value
            )
        )

        mapViewModel.trackAction(
            ActionModule.RADAR_MAP_DETAILS,
            WeatherActionName.OPEN_RADAR,
            "weather"
        )
    }
}
