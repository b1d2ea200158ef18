/*
 * Builds the alert list for one saved location: copies of the default alerts, plus a station alert
 * when a TWC location has an enabled tag. Each alert is then switched on or off from the
 * location's flags. When no station alert is added, tag is set to null.
 */
package com.cylara.news.ui.weather.usecase.data

import com.cylara.news.analytics.adobe.WeatherActionName
import com.cylara.news.data.room.model.Tag
import com.cylara.news.model.room.Location
import com.cylara.news.model.room.isTwcLocation1
import com.cylara.news.ui.locations.Alert
import com.cylara.news.ui.locations.SetAlerts
import com.cylara.news.ui.locations.alerts as defaultAlerts

data class LocationAlert(
    val updated: Long,
    val location: Location,
    var tag: Tag?,
    var expanded: Boolean,
    var isStationAlertOn: Boolean?
) {
    val alerts: List<SetAlerts>

    init {
        // Each default entry is copied, so setting enabled below leaves the entries in
        // defaultAlerts unchanged.
        val items = defaultAlerts.mapTo(mutableListOf()) {
            SetAlerts(
                it.alert, it.title, it.description, it.titleStr, it.descripStr, it.trackingValue
            )
        }

        // Reading the mutable tag into a local val lets the compiler smart-cast it to non-null in
        // the check below.
        val station = tag
        if (location.isTwcLocation1() && station != null && station.enabled) {
            items.add(
                SetAlerts(
                    alert = Alert.STATION_ALERTS,
                    title = 0,
                    description = 0,
                    titleStr = station.label.orEmpty(),
                    descripStr = station.slug.orEmpty(),
                    trackingValue = WeatherActionName.WEATHER_EXPERTS
                )
            )
        } else this.tag = null

        items.forEach {
            // Station alerts, and any type not matched above, use isStationAlertOn first, then the
            // tag's user preference, then false. For example, null with a preference of true gives
            // enabled true.
            it.enabled = when (it.alert) {
                Alert.SEVERE_WEATHER -> location.isNwsAlertOn
                Alert.LIGHTNING -> location.isLightningAlertOn
                Alert.PRECIPITATION -> location.isPrecipitationAlertOn
                else -> isStationAlertOn ?: tag?.isUserPreferenceEnabled ?: false

            }
        }
        this.alerts = items
    }
}
