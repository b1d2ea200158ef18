/*
 * Composable body for the weather home screen, which shows either the radar view or the forecast,
 * chosen by the shared selected tab name. For other tabs it collects the view model's forecast
 * flow and turns each ApiResult into a shimmer, a retry screen or the forecast screen. The tab
 * name is read during composition, so changing the MutableState from elsewhere recomposes this
 * content.
 */
package com.cylara.news.ui.weather

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cylara.news.network.ApiResult
import com.cylara.news.network.dataOrNull
import com.cylara.news.ui.forecast.ForecastScreen
import com.cylara.news.ui.forecast.ForecastUiModel
import com.cylara.news.ui.forecast.RadarScreen
import com.cylara.news.ui.forecast.RetryScreen
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.viewmodel.MapViewModel
import com.cylara.news.weather.HourlyViewModel
import com.cylara.news.weather.navigation.WeatherTab
import com.nbcuni.telemundostation.tlmd48.R

class WeatherHomeContent(
    val selectedTabName: MutableState<String>,
    val locationViewModel: LocationViewModel,
    val weatherViewModel: ComposeWeatherViewModel,
    val scrollState: ScrollState,
    val hourlyViewModel: HourlyViewModel,
    val mapViewModel: MapViewModel,
    val fragment: Fragment
) {
    @Composable
    operator fun invoke(values: PaddingValues) {
        // Only the forecast tab receives the scaffold padding. Every other tab gets zero padding
        // and draws edge to edge over the map background color.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.weather_map_bg))
                .padding(
                    if (selectedTabName.value != WeatherTab.FORECAST.value) PaddingValues(0.dp) else values
                ), // Apply the padding globally
            verticalArrangement = Arrangement.Top
        ) {
            // Only the exact string "radar" selects the radar screen. Any other name, forecast
            // included, falls through to the forecast flow.
            if (selectedTabName.value == "radar") {
                RadarScreen(
                    locationViewModel
                )
            } else {
                // The flow is collected only in this branch, so it is not collected while radar is
                // selected. It starts as Loading until the first emission and stops collecting
                // while the lifecycle is below STARTED.
                val state = weatherViewModel.forecastFlow.collectAsStateWithLifecycle(initialValue = ApiResult.Loading)
                when (val result = state.value) {
                    is ApiResult.Loading -> {
                        // Loading view
                        if (weatherViewModel.isLoading.value) {
                            // The shimmer appears only while isLoading is true. A Loading result
                            // with the flag false leaves the column empty.
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(colorResource(id = R.color.greyscale001))
                            ) {
                                WeatherShimmer(Modifier)
                            }
                        }
                    }
                    is ApiResult.Error -> {
                        // Errors are gated by the same isLoading flag. With it false, an error
                        // shows nothing instead of the retry screen.
                        if (weatherViewModel.isLoading.value) {
                            // Failed view
                            Box(modifier = Modifier.fillMaxSize()) {
                                RetryScreen(
                                    modifier = Modifier.align(Alignment.Center),
                                    viewModel = weatherViewModel
                                )
                            }
                        }
                    }
                    else -> {
                        // Show forecast data
                        (result.dataOrNull() as ForecastUiModel?)?.let {
                            // This runs for any result that is neither Loading nor Error. When
                            // dataOrNull yields null, nothing is drawn.
                            ForecastScreen(
                                scrollState, weatherViewModel, locationViewModel, hourlyViewModel, mapViewModel, it, fragment
                            )
                        }
                    }
                }
            }
        }
    }
}
