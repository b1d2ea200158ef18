/*
 * Callable wrapper that renders WeatherSlider with no arguments.
 */
package com.cylara.news.ui.weather

import androidx.compose.runtime.Composable

class WeatherSliderRestart {
    @Composable
    operator fun invoke() {
        WeatherSlider()
    }
}
