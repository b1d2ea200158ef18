/*
 * Supplies a lazy staggered grid's item content as one composable lambda keyed by item index.
 * Indexes 0 to 4 each emit one placeholder composable, and any other index matches no branch and
 * emits nothing. The grid's item count must therefore stay within that range for every item to
 * show content.
 */
package com.cylara.news.ui.weather

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object WeatherShimmerContent21 {
    val instance: @Composable LazyStaggeredGridItemScope.(index: Int) -> Unit = { index ->
        when (index) {
            0 -> {
                TenDayShimmer(Modifier)
            }

            1 -> {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The equal 26.dp spacers give the index-1 placeholder the same space above
                    // and below, and the column centres it horizontally.
                    Spacer(modifier = Modifier.height(26.dp))
                    AdShimmer(true)
                    Spacer(modifier = Modifier.height(26.dp))
                }
            }

            2 -> {
                RadarShimmer()
            }

            3 -> {
                MeetTheTeamShimmer()
            }

            4 -> {
                VideoShimmer()
            }
        }
    }
}
