package com.cylara.news.ui.radar.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.nbcuni.telemundostation.tlmd48.R

/**
 * Grid item content used as a section separator: a thin line over a thicker band. Both dividers
 * span the item's full width, and the column keeps them stacked from the top.
 */
internal val layerPageLambda: @Composable LazyGridItemScope.() -> Unit = {
    Column(verticalArrangement = Arrangement.Top) {
        // The 2dp greyscale003 line must come before the 6dp greyscale002 band, so the band sits
        // below it; swapping them inverts the separator.
        HorizontalDivider(thickness = 2.dp, color = colorResource(R.color.greyscale003))
        HorizontalDivider(thickness = 6.dp, color = colorResource(R.color.greyscale002))
    }
}
