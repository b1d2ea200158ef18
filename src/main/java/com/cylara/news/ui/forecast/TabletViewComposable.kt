/*
 * Entry point for the tablet forecast layout. It forwards every argument unchanged to TabletView
 * under that function's parameter names: the weather view model as viewModel, the forecast model
 * as uiModel and the fragment as weatherFragment. No state or logic is added here.
 */
package com.cylara.news.ui.forecast

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.viewmodel.MapViewModel
import com.cylara.news.weather.HourlyViewModel

@Composable
fun TabletViewComposable(
    scrollState: ScrollState,
    composeWeatherViewModel: ComposeWeatherViewModel,
    locationViewModel: LocationViewModel,
    hourlyViewModel: HourlyViewModel,
    mapViewModel: MapViewModel,
    forecastUiModel: ForecastUiModel,
    fragment: Fragment
) {
    TabletView(
        scrollState = scrollState,
        viewModel = composeWeatherViewModel ,
        locationViewModel = locationViewModel,
        hourlyViewModel = hourlyViewModel,
        mapViewModel = mapViewModel,
        uiModel = forecastUiModel,
        weatherFragment = fragment
    )
}
