/*
 * Composable lambda with no receiver scope that emits just FillerBox.
 */
package com.cylara.news.ui.weather

import androidx.compose.runtime.Composable

internal object WeatherShimmerContent4 {
    val instance: @Composable () -> Unit = {
        FillerBox()
    }
}
