/*
 * Stacks the output of ThreeStripe in a column with 4 dp between children; weatherShimmerContent14
 * passes it as a Surface's content.
 */
package com.cylara.news.ui.weather

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Suppress(
    "Unused",
    "UnusedPrivateMember"
)
internal val weatherShimmerContent13: @Composable (() -> Unit) = {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        ThreeStripe()
    }
}
