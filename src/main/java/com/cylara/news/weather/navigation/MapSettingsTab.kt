/*
 * Lists the map settings tabs, pairing each tab's drawable icon and string label resources with
 * the analytics action name it carries.
 */
package com.cylara.news.weather.navigation

import com.cylara.news.analytics.adobe.WeatherActionName
import com.nbcuni.telemundostation.tlmd48.R

enum class MapSettingsTab(val iconResId: Int, val labelResId: Int, val trackingName: WeatherActionName) {
    Layers(R.drawable.ic_layers, R.string.layers, WeatherActionName.LAYERS),
    Overlays(R.drawable.ic_overlays, R.string.overlays, WeatherActionName.OVERLAYS),
    Settings(R.drawable.ic_tab_map_settings, R.string.settings, WeatherActionName.SETTINGS),
}
