/*
 * Column-scoped content that draws one FillerBox with default arguments and nothing else.
 */
package com.cylara.news.ui.weather

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Suppress(
    "Unused",
    "UnusedPrivateMember"
)
/**
 * The body matches weatherShimmerContent16.
 */
internal val weatherShimmerContent15: @Composable (ColumnScope.() -> Unit) = {
    FillerBox()
}
