/*
 * Names each weather settings page; declaration order fixes the ordinals and the order of
 * values().
 */
package com.cylara.news.weather.navigation

/**
 * The pages of the weather settings, in the order of the settings menu.
 */
enum class WeatherSettingsDetail {
    Reorder,
    Units,
    Locations,
    Alerts,
    WeatherOnboarding,
}
