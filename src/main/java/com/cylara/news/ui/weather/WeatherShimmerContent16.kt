/*
 * Needs a ColumnScope receiver, so it can be handed straight to a Column as its content.
 */
package com.cylara.news.ui.weather

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Suppress(
    "Unused",
    "UnusedPrivateMember"
)
internal val weatherShimmerContent16: @Composable (ColumnScope.() -> Unit) = {
    FillerBox()
}
