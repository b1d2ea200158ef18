package com.cylara.news.ui.radar.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.nbcuni.telemundostation.tlmd48.R

/**
 * Fixed 31dp by 4dp greyscale003 bar with no content or click handling, drawn as a visual handle
 * for the settings bottom sheet.
 */
internal val mapSettingsBottomSheetLambda: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .size(width = 31.dp, height = 4.dp)
            .background(color = colorResource(R.color.greyscale003))
    )
}
