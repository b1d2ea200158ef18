/*
 * Column-scoped composable content that draws only a FillerBox, passing no modifier.
 */
package com.cylara.news.ui.weather

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Suppress(
    "Unused"
)
internal val weatherShimmerContent1: @Composable (ColumnScope.() -> Unit) = {
    FillerBox()
}
