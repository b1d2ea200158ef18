/*
 * Wraps FillerBox in a fixed 217dp height modifier, the tall counterpart of ShortFillerBox.
 */
package com.cylara.news.ui.weather

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun TallFillerBox() {
    FillerBox(Modifier.height(217.dp))
}
