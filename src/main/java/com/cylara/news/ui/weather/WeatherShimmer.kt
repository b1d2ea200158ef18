/*
 * Builds grey placeholder cards for the weather screen while its real content loads. Each section
 * placeholder wraps a FillerBox in ShimmerBasicCard, which gives a grey card and an inner padded
 * Box. The section's modifiers fix the card's height or aspect ratio, and FillerBox stretches to
 * fill what is left. WeatherShimmer stacks the sections in a fixed order and picks a tablet or
 * phone middle section from MarketUtils.isTabletDevice(). On tablets that middle section is the
 * two-column staggered grid from WeatherShimmerTablet.
 */
package com.cylara.news.ui.weather

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.cylara.news.ui.compose.BasicCard
import com.cylara.news.ui.compose.NBCBasicHorizontalDivider
import com.cylara.news.ui.compose.shimmerEffect
import com.cylara.news.ui.compose.theme.LocalNBCUColors
import com.cylara.news.utils.MarketUtils
import com.nbcuni.telemundostation.tlmd48.R

@Composable
fun AdShimmer(expanded: Boolean = false) {
    // Padding 0.dp lets the filler reach the card edges; the collapsed ad is 50dp tall and the
    // expanded one is 250dp.
    ShimmerBasicCard(
        modifier = Modifier
            .padding(horizontal = 28.dp)
            .height(if (expanded) 250.dp else 50.dp)
            .fillMaxWidth(),
        padding = 0.dp
    ) {
        FillerBox(
            modifier = Modifier
        )
    }
}

@Composable
fun AlertShimmer() {
    ShimmerBasicCard(
        modifier = Modifier.fillMaxWidth()
    ) {
        // height(50.dp) comes before fillMaxSize inside FillerBox, so the box is exactly 50dp tall
        // and only its width stretches to the card.
        FillerBox(
            modifier = Modifier.height(50.dp)
        )
    }
}

@Composable
fun ConditionsShimmer() {
    ShimmerBasicCard(
        modifier = Modifier.fillMaxWidth(),
    ) {
        FillerBox(
            modifier = Modifier.height(216.dp)
        )
    }
}

/**
 * The box fills the bounds set by the caller's modifier, because fillMaxSize is chained after it,
 * and then applies the shared shimmer effect.
 */
@Composable
fun FillerBox(
    modifier: Modifier = Modifier,
    visible: Boolean = false,
) {
    // The background modifiers are built but not chained onto the box modifier.
    Box(modifier = modifier
        .fillMaxSize()
        .shimmerEffect()
        .apply {
            if (visible) {
                background(colorResource(R.color.greyscale003))
            } else {
                background(colorResource(R.color.greyscale002))
            }
        }
    ) { }
}

@Composable
fun HourlyShimmer() {
    ShimmerBasicCard(
        modifier = Modifier
            .height(343.dp)
            .fillMaxWidth()
    ) {
        // The card adds 8dp of padding and this modifier adds 8dp more, so the filler sits 16dp
        // inside the 343dp card on every side.
        FillerBox(modifier = Modifier.padding(8.dp))
    }
}

@Composable
fun MapsShimmer() {
    ShimmerBasicCard(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
    ) {
        // The height follows from the width at a 10:9 ratio, so a 360dp-wide filler is 324dp tall;
        // the card wraps that height.
        FillerBox(
            modifier = Modifier.aspectRatio(10f / 9f)
        )
    }
}

@Composable
fun MeetTheTeamShimmer() {
    ShimmerBasicCard(
        modifier = Modifier
            .height(384.dp)
            .fillMaxWidth()
    ) {
        FillerBox(
            modifier = Modifier.fillMaxHeight()
        )
    }
}

@Composable
fun RadarShimmer() {
    ShimmerBasicCard(
        modifier = Modifier
            .height(303.dp)
            .fillMaxWidth()
    ) {
        FillerBox(modifier = Modifier.padding(8.dp))
    }
}

@Composable
fun ShimmerBasicCard(
    modifier: Modifier,
    padding: Dp = 8.dp,
    cornerRadius: Dp = 8.dp,
    content: @Composable () -> Unit,
) {
    // Content is placed inside a Box padded by the padding argument, 8dp unless the caller changes
    // it, so every shimmer filler is inset by that amount unless it passes 0.dp.
    BasicCard(
        modifier = modifier,
        elevation = cornerRadius,
        colors = CardDefaults.outlinedCardColors(
            containerColor = LocalNBCUColors.current.greyscale002
        ),
        body = { Box(modifier = Modifier.padding(padding)) { content() } })
}

@Composable
fun TenDayShimmer(modifier: Modifier) {
    // The caller's modifier supplies the width, because only the 622dp height is added here.
    ShimmerBasicCard(
        modifier = modifier
            .height(622.dp),
    ) {
        FillerBox(modifier = Modifier.padding(8.dp))
    }
}

@Composable
fun ColumnScope.ThreeStripe(modifier: Modifier = Modifier) {
    BasicCard(
        modifier = modifier
            .fillMaxWidth(0.5F)
            .weight(1F)
    ) {
        FillerBox(
            modifier = Modifier
        )
    }
    Spacer(Modifier.width(4.dp))
    BasicCard(
        modifier = modifier
            .fillMaxWidth()
            .weight(2F)
    ) {
        FillerBox(
            modifier = Modifier
        )
    }
    Spacer(Modifier.width(4.dp))
    BasicCard(
        modifier = modifier
            .fillMaxWidth(0.18F)
            .weight(1F)
    ) {
        FillerBox(
            modifier = Modifier
        )
    }
}

@Composable
fun VideoShimmer() {
    ShimmerBasicCard(
        modifier = Modifier
            .height(384.dp)
            .fillMaxWidth()
    ) {
        FillerBox(
            modifier = Modifier.fillMaxHeight()
        )
    }
}

@Composable
fun WeatherNewsShimmer() {
    ShimmerBasicCard(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        FillerBox(modifier = Modifier.padding(8.dp))
    }
}

@Composable
fun WeatherShimmer(modifier: Modifier) {
    NBCBasicHorizontalDivider()
    // spacedBy puts 16dp between every pair of section placeholders, and the 16dp padding applies
    // after the caller's modifier.
    Column(modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally) {
        ConditionsShimmer()
        AlertShimmer()
        WeatherNewsShimmer()
        // Tablets show the hourly card, then the two-column tablet grid. Other
        // devices stack ad, hourly and radar in one column. Both paths then end with the expanded
        // ad and the map.
        if (MarketUtils.isTabletDevice()) {
            HourlyShimmer()
            WeatherShimmerTablet()
        } else {
            AdShimmer()
            HourlyShimmer()
            RadarShimmer()
        }
        AdShimmer(expanded = true)
        MapsShimmer()
    }
}

@Composable
fun WeatherShimmerTablet() {
    // A staggered grid puts each item in the column that is currently shortest, so placeholders of
    // different heights pack without row gaps.
    LazyVerticalStaggeredGrid(
        columns = StaggeredGridCells.Fixed(count = 2),
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalItemSpacing = 16.dp,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The count of 5 must match the branches of the when below; an index with no branch would
        // render an empty padded card.
        items(count = 5) {
            // Each item gets an outer BasicCard with 8dp padding around the section placeholder,
            // which carries its own ShimmerBasicCard.
            BasicCard { Box(modifier = Modifier.padding(8.dp)) {
                when (it) {
                    0 -> {
                        AdShimmer()
                    }
                    1 -> {
                        RadarShimmer()
                    }
                    2 -> {
                        WeatherNewsShimmer()
                    }
                    3 -> {
                        MeetTheTeamShimmer()
                    }
                    4 -> {
                        VideoShimmer()
                    }
                }
            } }
        }
    }
}

@Composable
@Preview
private fun WeatherShimmerPreview() {
    // fillMaxSize lets the preview show the whole stacked layout.
    WeatherShimmer(
        modifier = Modifier.fillMaxSize()
    )
}
