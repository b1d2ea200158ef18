/*
 * Column-scoped composable lambda whose entire content is a single FillerBox call.
 */
package com.cylara.news.ui.weather

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object WeatherShimmerContent26 {
    val instance: @Composable ColumnScope.() -> Unit = {
        FillerBox()
    }
}
