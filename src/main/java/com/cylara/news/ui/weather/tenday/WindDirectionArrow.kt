/*
 * Draws a single arrow image whose rotation and spoken description both come from the ten-day view
 * model, tinted with the theme's grey1 color.
 */
package com.cylara.news.ui.weather.tenday

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.theme.LocalNBCUColors
import com.nbcuni.telemundostation.tlmd48.R

/**
 * Wind arrow: a vertical arrow drawable rotated by windRotation degrees, and the direction text is
 * read out by accessibility services.
 */
@Composable
fun WindDirectionArrow(tenDayVM: TenDayVM, modifier: Modifier) {
    // Padding comes before rotate in the chain, so the arrow turns about the center of its own box
    // and the 4dp start gap stays put. A windRotation of 90 turns it a quarter turn clockwise.
    Image(
        painter = painterResource(id = R.drawable.ic_arrow_vertical),
        contentDescription = tenDayVM.windDirection,
        modifier = modifier
            .padding(start = 4.dp)
            .rotate(tenDayVM.windRotation),
        colorFilter = ColorFilter.tint(LocalNBCUColors.current.grey1)
    )
}
