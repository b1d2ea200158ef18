/*
 * Placeholder layout: a full-size column with 16 dp gaps, holding a FillerBox that stretches over
 * a fixed-size card.
 */
package com.cylara.news.ui.weather

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.cylara.news.ui.compose.BasicCard

@Suppress(
    "Unused",
    "UnusedPrivateMember"
)
internal val weatherShimmerContent10: @Composable (() -> Unit) = {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {

        // weight(1f) is available because the lambda runs in ColumnScope; as the only weighted
        // child, this box gets whatever height the card leaves.
        FillerBox(Modifier.weight(1f).fillMaxWidth())

        // Padding comes before size, so the 107x32 dp box sits inside 16 dp on each side, and the
        // card takes 139x64 dp in total.
        BasicCard(modifier = Modifier.padding(16.dp).size(width = 107.dp, height = 32.dp)) {
            FillerBox()
        }
    }
}
