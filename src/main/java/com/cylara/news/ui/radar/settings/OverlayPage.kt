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
 * Grid item content used as a section separator, matching the layer page: a 2dp line above a 6dp
 * band, total 8dp tall.
 */
internal val overlayPageLambda: @Composable LazyGridItemScope.() -> Unit = {
    Column(verticalArrangement = Arrangement.Top) {
        // Order matters here too: the greyscale003 line on top, then the greyscale002 band. Keep
        // both values in step with the layer page so the separators look alike.
        HorizontalDivider(thickness = 2.dp, color = colorResource(R.color.greyscale003))
        HorizontalDivider(thickness = 6.dp, color = colorResource(R.color.greyscale002))
    }
}
