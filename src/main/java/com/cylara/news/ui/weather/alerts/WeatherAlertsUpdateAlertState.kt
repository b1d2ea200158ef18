package com.cylara.news.ui.weather.alerts

import com.cylara.news.ui.locations.Alert
import com.cylara.news.ui.locations.SetAlerts
import com.cylara.news.ui.weather.usecase.data.LocationAlert

/**
 * Represents the state update for weather alerts.
 *
 * @property alerts The alert setting to apply.
 */
internal class WeatherAlertsUpdateAlertState(private val alerts: SetAlerts) :
    (LocationAlert) -> Unit {
    /**
     * Invokes the action for updating the weather alert.
     *
     * @param updatedLocation The updated location alert.
     */
    override fun invoke(updatedLocation: LocationAlert) {
        // Only a station alert setting changes the location; any other alert type leaves it
        // untouched.
        if (alerts.alert == Alert.STATION_ALERTS) {
            updatedLocation.isStationAlertOn = alerts.enabled
            // The location-level flag is always set, but the matching entry in the alerts list is
            // updated only if one exists; none is added when it is missing.
            if (updatedLocation.alerts.any { alert -> alert.alert == Alert.STATION_ALERTS }) {
                updatedLocation.alerts.find { alert -> alert.alert == Alert.STATION_ALERTS }?.enabled =
                    alerts.enabled
            }
        }
    }
}
