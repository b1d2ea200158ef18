/*
 * Parameterless composable content made of a single FillerBox with default arguments.
 */
package com.cylara.news.ui.weather

import androidx.compose.runtime.Composable

@Suppress(
    "Unused",
    "UnusedPrivateMember"
)
internal val weatherShimmerContent11: @Composable (() -> Unit) = {
    FillerBox()
}
