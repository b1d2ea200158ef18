/*
 * Shared content lambda that only draws FillerBox, reused by shimmer cards.
 */
package com.cylara.news.ui.weather

import androidx.compose.runtime.Composable

internal val WeatherShimmerLambda6: @Composable (() -> Unit) =
    @Composable {
        FillerBox()
    }
