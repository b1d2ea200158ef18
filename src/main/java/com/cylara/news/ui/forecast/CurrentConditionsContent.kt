/*
 * Holds the forecast UI model and weather view model so that invoking this inside composition
 * renders CurrentConditions with them.
 */
package com.cylara.news.ui.forecast

import androidx.compose.runtime.Composable
import com.cylara.news.viewmodel.ComposeWeatherViewModel

// Current conditions content
internal class CurrentConditionsContent(
    private val forecastUiModel: ForecastUiModel,
    private val viewModel: ComposeWeatherViewModel
) {
    @Composable
    operator fun invoke() {
        CurrentConditions(
            uiModel = forecastUiModel,
            viewModel = viewModel
        )
    }
}
