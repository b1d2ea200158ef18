/*
 * Second shared content lambda that only draws FillerBox for shimmer cards.
 */
package com.cylara.news.ui.weather

import androidx.compose.runtime.Composable

internal val WeatherShimmerLambda7: @Composable (() -> Unit) =
    @Composable {
        FillerBox()
    }
