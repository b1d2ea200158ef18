/*
 * Lays out a padded column with a small heading card above a row of two equal filler cards. The
 * row writes its pixel width into remembered state after layout, and each card's width is computed
 * from that state. On the first composition the cards are therefore zero width; the state write
 * then recomposes them at their real size.
 */
package com.cylara.news.ui.weather

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.BasicCard

@Composable
internal fun WeatherGrid() {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        modifier = Modifier.padding(16.dp),
    ) {
        // Padding comes before fillMaxWidth, so the 20% is taken from the width left after 32dp of
        // horizontal padding.
        BasicCard(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(0.2f)
                .height(16.dp),
        ) {
            FillerBox()
        }

        // Row width in pixels, measured after layout; the cards take their width from it.
        val widthState = remember { mutableIntStateOf(0) }

        Row(
            modifier = Modifier.fillMaxWidth().onGloballyPositioned {
                widthState.intValue = it.size.width
            },
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            for (i in 0 until 2) {
                // Each card takes half of the row width minus the 6dp gap. For a 360dp row that is
                // (360 - 6) / 2 = 177dp. coerceAtLeast keeps the width from going negative while
                // the row is still unmeasured (0px) or narrower than 6dp.
                BasicCard(
                    modifier = Modifier
                        .height(213.dp)
                        .width(with(LocalDensity.current) { ((widthState.intValue.toDp() - 6.dp) / 2).coerceAtLeast(0.dp) }),
                ) {
                    FillerBox()
                }
            }
        }
    }
}
