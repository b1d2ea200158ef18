/*
 * Opens the weather settings route with a null detail, so no sub-screen is chosen, and tags the
 * navigation with the settings module and a click action.
 */
package com.cylara.news.ui.weather

import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.WeatherActionName
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.cylara.news.weather.navigation.WeatherNavRoute

internal class OpenSettingsAction(
    private val model: ComposeWeatherViewModel
) : Function0<Unit> {
    override fun invoke() {
        this.model.navigateTo(
            WeatherNavRoute.Settings(null), ActionModule.SETTINGS, WeatherActionName.CLICK
        )
    }
}
