/*
 * Captures every dependency the forecast screen needs so that composition can call ForecastScreen
 * with no arguments. These are the scroll state, the weather, location, hourly and map view
 * models, the UI model and the host fragment.
 */
package com.cylara.news.ui.forecast

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.viewmodel.MapViewModel
import com.cylara.news.weather.HourlyViewModel

internal class ForecastScreenContent(
    private val scrollState: ScrollState,
    private val viewModel: ComposeWeatherViewModel,
    private val locationViewModel: LocationViewModel,
    private val hourlyViewModel: HourlyViewModel,
    private val mapViewModel: MapViewModel,
    private val forecastUiModel: ForecastUiModel,
    private val fragment: Fragment
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so they must stay in ForecastScreen's parameter order.
        ForecastScreen(
            scrollState,
            viewModel,
            locationViewModel,
            hourlyViewModel,
            mapViewModel,
            forecastUiModel,
            fragment
        )
    }
}
