package com.cylara.news.ui.forecast.hourly

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListState

/**
 * Whether the list is being scrolled sideways, so a parent can hold its own vertical scrolling.
 */
fun LazyListState.isHorizontalSwipe(): Boolean =
    isScrollInProgress && layoutInfo.orientation == Orientation.Horizontal
