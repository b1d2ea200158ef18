package com.cylara.news.ui.weather

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

// Card content: a filler laid out horizontally.
@Composable
internal fun ColumnScope.HorizontalFillerCardContent() {
    FillerBox()
}
