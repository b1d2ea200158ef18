/*
 * Extension helpers that read geometry from a lazy list's current layout.
 */
package com.cylara.news.ui.compose.reorder

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState

fun LazyListItemInfo.itemEndOffset() = this.offset + this.size

/**
 * Maps an absolute index to a visible slot, e.g. 7 with first visible 5 gives slot 2; outside
 * yields null.
 */
fun LazyListState.findVisibleItem(from: Int) =
	layoutInfo.visibleItemsInfo.getOrNull(from - layoutInfo.visibleItemsInfo.first().index)
