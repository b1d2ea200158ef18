package com.cylara.news.ui.weather.alerts

/**
 * Represents the UI model for weather alerts.
 *
 * @property weatherAlertsCount The number of weather alerts.
 * @property weatherAlertsLink The link to the weather alerts.
 * @property schoolClosingsCount The number of school closings.
 * @property schoolClosingsLink The link to the school closings.
 */
data class WeatherAlertsUIModel(
    val weatherAlertsCount: Int,
    val schoolClosingsCount: Int,
    val weatherAlertsLink: String?,
    val schoolClosingsLink: String?,
) {
    /**
     * Empty companion so extension functions such as factories or previews can be attached to the
     * type as WeatherAlertsUIModel.something.
     */
    companion object
}
