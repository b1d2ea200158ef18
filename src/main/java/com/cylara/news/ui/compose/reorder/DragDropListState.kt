/*
 * Groups the observable Compose state of a drag-to-reorder list: the drag offset, a snapshot of
 * the dragged item, the target index and a scroll job, alongside the list state and an optional
 * move callback.
 */
package com.cylara.news.ui.compose.reorder

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.Job

class DragDropListState(
	val listState: LazyListState,
	val onMove: ((Int, Int) -> Unit)?
) {
	val dragOffset = mutableFloatStateOf(0f)
	val draggedItem = mutableStateOf<LazyListItemInfo?>(null)
	val targetItem = mutableStateOf<Int?>(null)
	val scrollJob = mutableStateOf<Job?>(null)
}
