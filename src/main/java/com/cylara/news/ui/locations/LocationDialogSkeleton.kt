/*
 * Draws a grey placeholder layout for the location dialog, made of fixed-size blocks in place of
 * real content. LocationDialogSkeleton stacks a back row, a scrolling middle section and a pinned
 * bottom block. The middle section is built from CurrentConditionSkeleton and AlertSkeletonView,
 * which repeats SetAlertSkeleton, and BottomSkeletonView supplies the bottom block. The isTablet
 * flag alone switches between a rounded, content-sized card and a square full-screen surface. The
 * two previews render the phone and tablet variants.
 */
package com.cylara.news.ui.locations

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.BasicCard
import com.nbcuni.telemundostation.tlmd48.R

@Composable
fun LocationDialogSkeleton(modifier: Modifier, onBack: () -> Unit, isTablet: Boolean) {
    // Both shades are read once here and passed down, so every child block draws from the same two
    // colors.
    val color003 = colorResource(R.color.greyscale003)
    val color004 = colorResource(R.color.greyscale004)

    // The caller's modifier is not applied to the Surface; it goes to the inner Column, so callers
    // size the content while isTablet decides the outer sizing.
    Surface(
        modifier = if (isTablet) Modifier.wrapContentSize() else Modifier.fillMaxSize(),
        shape = RoundedCornerShape(if (isTablet) 10.dp else 0.dp)
    ) {
        Column(
            modifier = modifier.background(colorResource(R.color.greyscale002)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The row is always marked selected, but it is enabled only on tablets; onBack is
            // called from inside a new lambda rather than passed through directly.
            BackOptionView(selected = true, enabled = isTablet, onClose = { onBack() })
            Spacer(Modifier.height(dimensionResource(R.dimen.location_card_padding)))

            // The weight(1f) gives this column whatever height is left after the back row, the
            // spacer and the bottom block, so the bottom block stays pinned. That bounded height
            // is what lets verticalScroll work without an infinite-height constraint.
            Column(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.location_card_inside_padding))
                    .widthIn(max = if (isTablet) 343.dp else Dp.Unspecified)
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top
            ) {
                CurrentConditionSkeleton(color003)
                Spacer(Modifier.height(32.dp))
                AlertSkeletonView(color003, color004)
                Spacer(Modifier.height(dimensionResource(R.dimen.save_location_skeleton_alert_gap_size)))
                // The outer full-width Box centres the fixed-width bar under the alert card.
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    Box(
                        modifier = Modifier
                            .size(
                                width = dimensionResource(R.dimen.save_location_skeleton_alert_text_size),
                                height = 20.dp
                            )
                            .background(color003)
                    )
                }
            }
            BottomSkeletonView(color003, color004)
        }
    }
}

@Composable
fun AlertSkeletonView(alertBackgroundColor: Color, lightGreyColor: Color) {
    // The card's container takes the lighter shade, and the inner placeholder bars use the darker
    // shade.
    BasicCard(colors = CardDefaults.outlinedCardColors(containerColor = alertBackgroundColor)) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                modifier = Modifier
                    .size(68.dp, 15.dp)
                    .background(lightGreyColor, RoundedCornerShape(2.dp))
            ) {}
            Spacer(Modifier.height(16.dp))
            // One SetAlertSkeleton is drawn per element of alerts, and the element values are
            // ignored. Spacers go only between rows, so for example three elements give three rows
            // and two 12dp gaps, with none after the last.
            alerts.forEachIndexed { index, _ ->
                SetAlertSkeleton(lightGreyColor)
                if (index != alerts.size - 1) {
                    Spacer(Modifier.height(12.dp))
                }
            }
        }
    }
}

@Composable
fun SetAlertSkeleton(lightGreyColor: Color) {
    // The weighted column takes all width not used by the 6dp gap and the 51x31dp block, so the
    // fixed block stays flush right.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
            Row(
                modifier = Modifier
                    .size(169.dp, 24.dp)
                    .background(lightGreyColor, RoundedCornerShape(2.dp))
            ) {}
            Spacer(Modifier.height(2.dp))
            Row(
                modifier = Modifier
                    .size(254.dp, 40.dp)
                    .background(lightGreyColor, RoundedCornerShape(2.dp))
            ) {}
        }
        Spacer(modifier = Modifier.width(6.dp))
        // A 16dp corner on a 31dp-tall block gives nearly fully rounded ends.
        Row(
            modifier = Modifier
                .size(51.dp, 31.dp)
                .background(lightGreyColor, RoundedCornerShape(16.dp))
        ) {}
    }
}

@Composable
fun CurrentConditionSkeleton(lightGreyColor: Color) {
    // spacedBy adds 6dp between every pair of children. The minimum height keeps the block at
    // least 218dp tall even if the bars sum to less.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(6.dp),
        modifier = Modifier
            .padding(horizontal = 11.dp)
            .fillMaxWidth()
            .defaultMinSize(minHeight = 218.dp)
    ) {
        // The height(24.dp) repeats the size's height. Because padding comes before background,
        // the grey fill is inset 5dp on each side, narrower than the dimension resource by 10dp.
        Row(
            modifier = Modifier
                .size(
                    width = dimensionResource(R.dimen.save_location_skeleton_city_text_size),
                    height = 24.dp
                )
                .height(24.dp)
                .padding(horizontal = 5.dp)
                .background(lightGreyColor, RoundedCornerShape(2.dp))
        ) {}
        Row(
            modifier = Modifier
                .size(177.dp, 80.dp)
                .background(lightGreyColor, RoundedCornerShape(10.dp))
        ) {}
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.save_location_skeleton_weather_padding))
                .height(dimensionResource(R.dimen.save_location_skeleton_cloudy_text_size))
                .background(lightGreyColor, RoundedCornerShape(2.dp))
        ) {}
        Row(
            modifier = Modifier
                .size(105.dp, 24.dp)
                .background(lightGreyColor, RoundedCornerShape(2.dp))
        ) {}
        // With spacedBy, this Spacer yields 6 + 18 + 6 = 30dp between the 105dp bar and the last
        // bar.
        Spacer(Modifier.height(18.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.save_location_skeleton_sun_set_text_size))
                .background(lightGreyColor)
        ) {}
    }
}

@Composable
fun BottomSkeletonView(lightGreyColor: Color, darkGreyColor: Color) {
    // The navigation-bar inset is applied before background, so the grey fill covers only the
    // content area, and the inset area shows the parent's background.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .navigationBarsPadding()
            .background(lightGreyColor)
    ) {
        Spacer(
            Modifier.height(
                24.dp
            )
        )
        // The 100dp corner exceeds half of the 38dp height, so the shape renders as a full pill.
        Row(
            Modifier
                .size(242.dp, 38.dp)
                .background(darkGreyColor, RoundedCornerShape(100.dp))
        ) {}
        Spacer(Modifier.height(dimensionResource(R.dimen.save_location_bottom_gap)))
        Row(
            Modifier
                .size(102.dp, 18.dp)
                .background(darkGreyColor, RoundedCornerShape(2.dp))
        ) {}
        Spacer(Modifier.height(dimensionResource(R.dimen.skip_to_forecast_bottom_gap)))
    }
}

@Preview(
    showSystemUi = true,
    showBackground = true,
    device = "spec:width=1080px,height=2340px"
)
@Composable
fun PreviewLocationSkeletonMobile() {
    // The phone preview fills the whole device frame and uses square corners.
    LocationDialogSkeleton(Modifier.fillMaxSize(), onBack = { }, false)
}

@Preview(
    showSystemUi = true,
    showBackground = true,
    device = "spec:width=2048px,height=2732px,dpi=265"
)
@Composable
fun PreviewLocationSkeletonTablet() {
    // The tablet preview passes an explicit 600x760dp size, since the Surface only wraps its
    // content on tablets.
    LocationDialogSkeleton(
        Modifier.size(600.dp, 760.dp),
        onBack = { },
        true
    )
}
