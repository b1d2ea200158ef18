/*
 * Composable content for the weather alerts settings page: it creates a navigation controller,
 * passes it to WeatherScope, then renders SettingsDetail for WeatherSettingsDetail.Alerts with two
 * no-op callbacks.
 */
package com.cylara.news.settings

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.cylara.news.ui.settings.SettingsDetail
import com.cylara.news.weather.WeatherScope
import com.cylara.news.weather.navigation.WeatherSettingsDetail

val weatherAlertSettingsContent: @Composable () -> Unit = {
    val settingsNavController = rememberNavController()
    WeatherScope(settingsNavController)
    SettingsDetail(
        null,
        WeatherSettingsDetail.Alerts,
        false,
        {},
        {}
    )
}
