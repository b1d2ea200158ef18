/*
 * Lays out a column of filler blocks: a narrow short card, a full-width tall card, then
 * ThreeStripe, with spacers between them. The column is fixed at 310dp tall with 16dp padding, so
 * its children share 278dp of height.
 */
package com.cylara.news.ui.weather

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.BasicCard

@Composable
internal fun WeatherDetails() {
    // spacedBy(4.dp) also applies around each Spacer, so each visible gap is 4 + 12 + 4 = 20dp.
    // The cards and gaps use 24 + 20 + 175 + 20 = 239dp, which leaves 39dp for ThreeStripe.
    Column(
        modifier = Modifier
            .height(310.dp)
            .padding(16.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        BasicCard(
            modifier = Modifier
                .fillMaxWidth(0.35f)
                .height(24.dp),
        ) {
            FillerBox()
        }

        Spacer(modifier = Modifier.height(12.dp))

        BasicCard(
            modifier = Modifier
                .fillMaxWidth()
                .height(175.dp),
        ) {
            FillerBox()
        }

        Spacer(modifier = Modifier.height(12.dp))

        ThreeStripe(Modifier)
    }
}
