/*
 * Turns the forecast UI model and the hourly view model into the arguments of the hourly graph
 * composable, and draws nothing when no hourly forecast is present.
 */
package com.cylara.news.ui.forecast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.weather.HourlyViewModel

@Composable
fun HourlyGraph(modifier: Modifier, uiModel: ForecastUiModel, hourlyViewModel: HourlyViewModel) {
    // Nothing is emitted when hourlyForecast is null. On a toggle, the callback first writes the
    // new type into graphTypeState, which the collected state turns into a recomposition. It then
    // stores the type's name in preferences and sends its trackingName to analytics.
    uiModel.hourlyForecast?.let { hourlyForecast ->
        HourlyGraph(
            modifier = modifier,
            hourlyForecasts = hourlyForecast,
            isDaily = uiModel.daylightTimes != null,
            preferences = hourlyViewModel.preferences,
            temperatureUnit = hourlyViewModel.temperatureUnit.value,
            tableGraphState = hourlyViewModel.tableGraphState.collectAsState(),
            graphTypeState = hourlyViewModel.graphTypeState.collectAsState(),
            onGraphTypeToggle = {
                hourlyViewModel.graphTypeState.value = it
                hourlyViewModel.preferences.setHourlyGraphType(it.name)
                hourlyViewModel.analytics.trackWeatherModule(ActionModule.HOURLY_WEATHER_DETAILS, it.trackingName)
            },
            headlineText = uiModel.hourlyHeadline.get(hourlyViewModel.curStationId.value)
        )
    }
}
