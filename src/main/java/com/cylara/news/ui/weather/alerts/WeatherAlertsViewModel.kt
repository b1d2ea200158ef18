package com.cylara.news.ui.weather.alerts

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel

import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.model.room.isTwcLocation1
import com.cylara.news.model.room.isTwcLocation2
import com.cylara.news.ui.locations.Alert
import com.cylara.news.ui.locations.SetAlerts
import com.cylara.news.ui.weather.usecase.data.LocationAlert
import com.cylara.news.weather.usecase.WeatherAlertUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/**
 * WeatherAlertsViewModel is responsible for managing weather alerts.
 *
 * @property weatherAlertUseCase The use case for weather alerts.
 * @property alerts The list of weather alerts.
 */
@HiltViewModel
class WeatherAlertsViewModel @Inject constructor(
    val weatherAlertUseCase: WeatherAlertUseCase,
    private val analyticsManager: AnalyticsManager,
) : ViewModel() {
    /**
     * Exposes the use case's own list rather than a copy, so Compose readers recompose whenever
     * the use case adds, removes or replaces alert settings.
     */
    val alerts: SnapshotStateList<LocationAlert> = weatherAlertUseCase.alerts

    /**
     * A switch of one alert of a saved place: the place's own flag follows it (the station alert
     * goes through WeatherAlertsUpdateAlertState), and the row is replaced by a fresh copy so the
     * list redraws. The change is stored when the page leaves (synchronize).
     */
    fun updateAlertState(alert: LocationAlert, item: SetAlerts) {
        item.enabled = !item.enabled
        when (item.alert) {
            Alert.SEVERE_WEATHER -> alert.location.isNwsAlertOn = item.enabled
            Alert.LIGHTNING -> alert.location.isLightningAlertOn = item.enabled
            Alert.PRECIPITATION -> alert.location.isPrecipitationAlertOn = item.enabled
            Alert.STATION_ALERTS -> WeatherAlertsUpdateAlertState(item)(alert)
        }
        val module = when {
            alert.location.isTwcLocation1() -> ActionModule.WEATHER_ALERTS_CURRENT_LOCATION
            alert.location.isTwcLocation2() -> ActionModule.WEATHER_ALERTS_DEFAULT_LOCATION
            else -> ActionModule.WEATHER_ALERTS_SAVED_LOCATION
        }
        analyticsManager.trackWeatherModule(module, item.trackingValue)
        val index = alerts.indexOf(alert)
        if (index != -1) {
            alerts[index] = alert.copy(updated = System.currentTimeMillis())
        }
    }
}
