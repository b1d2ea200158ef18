/*
 * Defines the alert kinds and the row model that pairs each kind with its texts, a tracking action
 * and a mutable enabled flag; the shorter constructor leaves both text strings null.
 */
package com.cylara.news.ui.locations

import androidx.compose.runtime.MutableState
import com.cylara.news.analytics.adobe.WeatherActionName
import com.cylara.news.model.room.Location

/**
 * The alerts a location can switch on; STATION_ALERTS is the station's own alert tag.
 */
enum class Alert {
    SEVERE_WEATHER,
    LIGHTNING,
    PRECIPITATION,
    STATION_ALERTS,
}

/**
 * One alert row: its title and description as resources (or, for the station row, as text), its
 * analytics action and whether it is switched on.
 */
data class SetAlerts(
    val alert: Alert,
    val title: Int,
    val description: Int,
    val titleStr: String?,
    val descripStr: String?,
    val trackingValue: WeatherActionName,
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it: two rows that
     * differ only in enabled compare equal.
     */
    var enabled: Boolean = false

    constructor(alert: Alert, title: Int, description: Int, trackingValue: WeatherActionName) :
        this(alert, title, description, null, null, trackingValue)
}

/**
 * The switch handler of this alert's row: flips state and copies it to the location's flag.
 */
fun Alert.change(location: Location, state: MutableState<Boolean>): (Boolean) -> Unit =
    SetAlertsViewLambda2(this, location, state)
