/*
 * Column-scoped card body whose only content is FillerBox; WeatherShimmerContent24 uses it for its
 * narrow header card.
 */
package com.cylara.news.ui.weather

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object WeatherShimmerContent22 {
    val instance: @Composable ColumnScope.() -> Unit = {
        FillerBox()
    }
}
