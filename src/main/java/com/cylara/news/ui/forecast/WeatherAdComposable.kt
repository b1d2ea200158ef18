/*
 * Stores the modifier, forecast model, ad type and showAd flag so WeatherAd can be drawn by a
 * parameterless composable call that forwards all four.
 */
package com.cylara.news.ui.forecast

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cylara.news.ui.compose.WeatherAdType

internal class WeatherAdComposable(
    private val modifier: Modifier,
    private val forecastUiModel: ForecastUiModel,
    private val weatherAdType: WeatherAdType,
    private val showAd: Boolean
) {
    @Composable
    operator fun invoke() {
        WeatherAd(modifier,forecastUiModel, weatherAdType, showAd)
    }
}
