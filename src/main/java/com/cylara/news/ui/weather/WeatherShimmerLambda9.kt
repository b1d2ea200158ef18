/*
 * Content lambda that only draws FillerBox, typed with a ColumnScope receiver for slots that
 * expect one.
 */
package com.cylara.news.ui.weather

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal val WeatherShimmerLambda9: @Composable (ColumnScope.() -> Unit) =
    @Composable {
        FillerBox()
    }
