/*
 * Wraps FillerBox in a fixed 56dp height modifier, so callers get a short filler without sizing it
 * themselves.
 */
package com.cylara.news.ui.weather

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun ShortFillerBox() {
    FillerBox(Modifier.height(56.dp))
}
