/*
 * Draws a loading placeholder: a short shimmer bar, then eleven divider lines spaced 50 dp apart,
 * then a second short bar with a 16 dp corner radius, all stacked in a vertically padded column.
 */
package com.cylara.news.ui.weather

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.NBCBasicHorizontalDivider

@Composable
internal fun WeatherShimmerLambda5() {
    // SpaceBetween spreads children only when the parent gives this column more height than they
    // need; otherwise they stack directly.
    Column(
        modifier =
            Modifier.padding(
                vertical = 16.dp,
            ),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        // The start padding comes after the 40% width, so the 16 dp inset is taken out of that
        // width, not added to it.
        ShimmerBasicCard(
            modifier =
                Modifier
                    .height(24.dp)
                    .fillMaxWidth(fraction = 0.4f)
                    .padding(start = 16.dp),
        ) {
            FillerBox()
        }
        Spacer(
            modifier = Modifier.height(16.dp),
        )
        // Eleven dividers leave ten 50 dp gaps, so the gaps alone take 500 dp.
        Column(
            verticalArrangement = Arrangement.spacedBy(50.dp),
        ) {
            NBCBasicHorizontalDivider()
            NBCBasicHorizontalDivider()
            NBCBasicHorizontalDivider()
            NBCBasicHorizontalDivider()
            NBCBasicHorizontalDivider()
            NBCBasicHorizontalDivider()
            NBCBasicHorizontalDivider()
            NBCBasicHorizontalDivider()
            NBCBasicHorizontalDivider()
            NBCBasicHorizontalDivider()
            NBCBasicHorizontalDivider()
        }
        Spacer(
            modifier = Modifier.height(16.dp),
        )
        // Same size as the first bar, but with a 16 dp corner radius.
        ShimmerBasicCard(
            modifier =
                Modifier
                    .height(24.dp)
                    .fillMaxWidth(fraction = 0.4f)
                    .padding(start = 16.dp),
            cornerRadius = 16.dp,
        ) {
            FillerBox()
        }
    }
}
