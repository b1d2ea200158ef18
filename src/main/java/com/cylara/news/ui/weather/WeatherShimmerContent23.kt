/*
 * Column-scoped card body whose only content is FillerBox; WeatherShimmerContent24 reuses it for
 * all six tall cards.
 */
package com.cylara.news.ui.weather

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object WeatherShimmerContent23 {
    val instance: @Composable ColumnScope.() -> Unit = {
        FillerBox()
    }
}
