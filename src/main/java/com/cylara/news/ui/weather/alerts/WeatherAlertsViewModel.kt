package com.cylara.news.ui.weather.alerts

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel

import com.cylara.news.analytics.AnalyticsManager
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
}
