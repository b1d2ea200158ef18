/*
 * Opens the weather settings screen on its locations detail, passing the location drop-down module
 * and a click action name so the view model's navigateTo can record where the navigation came
 * from.
 */
package com.cylara.news.ui.weather

import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.WeatherActionName
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.cylara.news.weather.navigation.WeatherNavRoute
import com.cylara.news.weather.navigation.WeatherSettingsDetail

/**
 * Implements Function0 so it can be passed wherever a no-argument click callback is expected.
 */
internal class OpenLocationsAction(
    private val model: ComposeWeatherViewModel
) : Function0<Unit> {
    override fun invoke() {
        this.model.navigateTo(
            WeatherNavRoute.Settings(WeatherSettingsDetail.Locations),
            ActionModule.LOCATION_DROP_DOWN,
            WeatherActionName.CLICK
        )
    }
}
