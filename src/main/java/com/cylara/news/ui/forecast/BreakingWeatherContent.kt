/*
 * Wraps the forecast UI model and weather view model so that a composable call with no arguments
 * renders BreakingWeather with them.
 */
package com.cylara.news.ui.forecast

import androidx.compose.runtime.Composable
import com.cylara.news.viewmodel.ComposeWeatherViewModel

// Breaking weather content
internal class BreakingWeatherContent(
    private val forecastUiModel: ForecastUiModel,
    private val viewModel: ComposeWeatherViewModel
) {
    @Composable
    operator fun invoke() {
        BreakingWeather(uiModel = forecastUiModel, viewModel = viewModel)
    }
}
