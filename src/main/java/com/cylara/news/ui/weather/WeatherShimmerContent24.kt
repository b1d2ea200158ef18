/*
 * Lays out a placeholder section as a column with one short, narrow card above a row of six tall
 * cards, spaced 16.dp apart. The header card takes its body from WeatherShimmerContent22 and each
 * row card takes its body from WeatherShimmerContent23. Changing either shared lambda changes
 * every card that uses it.
 */
package com.cylara.news.ui.weather

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.cylara.news.ui.compose.BasicCard

internal object WeatherShimmerContent24 {
    val instance: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {

            // Padding comes before fillMaxWidth(.2f), so the fraction applies to the width left
            // after padding, for example (360 − 32) × 0.2 = 65.6.dp.
            BasicCard(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(.2f)
                    .height(16.dp),
                body = WeatherShimmerContent22.instance
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // Six fixed 116.dp cards plus five 6.dp gaps need 6 × 116 + 5 × 6 = 726.dp of row
                // width.
                repeat(6) {
                    BasicCard(
                        modifier = Modifier
                            .size(116.dp, 314.dp),
                        body = WeatherShimmerContent23.instance
                    )
                }
            }
        }
    }
}
