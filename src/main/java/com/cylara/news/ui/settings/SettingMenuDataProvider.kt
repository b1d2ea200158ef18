/*
 * Builds the fixed list of settings menu entries that SettingsViewModel starts from when no list
 * was saved. Each entry pairs a title string and an icon with the detail screen it opens and the
 * analytics name reported when it is tapped.
 */
package com.cylara.news.ui.settings

import com.cylara.news.analytics.adobe.WeatherActionName
import com.cylara.news.weather.navigation.WeatherSettingsDetail
import com.nbcuni.telemundostation.tlmd48.R

/**
 * List order is display order. Every entry keeps the default selected = false, so nothing is
 * selected until the view model marks an entry. The onboarding entry reports
 * WeatherActionName.EMPTY.
 */
internal fun getSettingMenuItems() = listOf(
    SettingsMenuListItem(
        title = R.string.reorder_feed,
        drawableId = R.drawable.reorder_feed_icon,
        detail = WeatherSettingsDetail.Reorder,
        trackingName = WeatherActionName.REORDER_FEED
    ),
    SettingsMenuListItem(
        title = R.string.units,
        drawableId = R.drawable.units_icon,
        detail = WeatherSettingsDetail.Units,
        trackingName = WeatherActionName.TEMPERATURE_UNIT
    ),
    SettingsMenuListItem(
        title = R.string.locations,
        drawableId = R.drawable.location_setting_icon,
        detail = WeatherSettingsDetail.Locations,
        trackingName = WeatherActionName.LOCATIONS
    ),
    SettingsMenuListItem(
        title = R.string.manage_weather_alerts,
        drawableId = R.drawable.manage_setting_icon,
        detail = WeatherSettingsDetail.Alerts,
        trackingName = WeatherActionName.MANAGE_WEATHER_ALERTS
    ),
    SettingsMenuListItem(
        title = R.string.weather_screen_feature,
        drawableId = R.drawable.weather_setting_icon,
        detail = WeatherSettingsDetail.WeatherOnboarding,
        trackingName = WeatherActionName.EMPTY
    ),
)
