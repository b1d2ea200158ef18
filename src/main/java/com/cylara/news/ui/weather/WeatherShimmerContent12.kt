/*
 * Column-scoped content that draws one FillerBox, so it can be passed where ColumnScope content is
 * expected.
 */
package com.cylara.news.ui.weather

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Suppress(
    "Unused",
    "UnusedPrivateMember"
)
internal val weatherShimmerContent12: @Composable (ColumnScope.() -> Unit) = {
    FillerBox()
}
