/*
 * Renders a LazyColumn whose rows can be reordered by long-press dragging, moving entries of the
 * caller's mutable list in place while the finger moves. A remembered DragDropListState holds the
 * drag state shared by the gesture handler and the row modifiers: targetItem is the index the
 * dragged row occupies now, draggedItem is its layout info captured at drag start, and dragOffset
 * is the total vertical drag. The pointer handler grows dragOffset, calls onMove when the dragged
 * row passes a draggable neighbour, and starts auto-scrolling past the viewport edges. Each row's
 * modifier reads the same state to draw the moved row under the finger, and onDragEnd receives the
 * reordered list when the gesture completes.
 */
package com.cylara.news.ui.compose.reorder

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * items is reordered in place during the drag, so the caller sees changes before onDragEnd; a
 * cancelled gesture leaves those changes in the list but does not call onDragEnd. dragEnabled is
 * read on every drag event, so setting it to false mid-gesture pauses moving and scrolling without
 * ending the gesture.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ReorderableLazyColumn(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    items: MutableList<Any?>,
    isItemDraggable: (Int, Any?) -> Boolean,
    dragEnabled: MutableState<Boolean> = mutableStateOf(true),
    onDragEnd: (MutableList<Any?>) -> Unit,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    itemContent: @Composable (Int, Any?) -> Unit
) {
    val scope = rememberCoroutineScope()
    // Auto-scroll job started while an item is dragged past the viewport edges
    val scrollJob = remember { mutableStateOf<Job?>(null) }
    val listState = rememberLazyListState()
    // Remembered without keys, so onMove keeps the items reference captured on the first
    // composition.
    val reorderListState =
        remember {
            DragDropListState(
                listState,
                onMove =
                    { from, to ->
                        if (from > 0 && to > 0) {
                            // The check above ignores any move to or from index 0, so the first
                            // row stays put; equal indices skip a pointless remove and add.
                            if (from != to) {
                                // Removing and then inserting shifts the rows in between by one:
                                // moving 2 to 4 on [a,b,c,d,e] gives [a,b,d,e,c].
                                items.removeAt(from)?.let { items.add(to, it) }
                            }
                        }
                    }
            )
        }
    // Converted to pixels and used below as the zIndex of the dragged row, so it draws over its
    // neighbours.
    val itemBorderElevation =
        with(LocalDensity.current) {
            10.dp.toPx()
        }
    LazyColumn(
        modifier =
            Modifier
                .fillMaxSize()
                .pointerInput(Unit) {
                    // Dragging starts only after a long press, and the handler is keyed on Unit,
                    // so recomposition never restarts it.
                    detectDragGesturesAfterLongPress(
                        onDragStart = { offset ->
                            reorderListState.listState.layoutInfo.visibleItemsInfo
                                .firstOrNull { item -> offset.y.toInt() in item.offset..(item.offset + item.size) }
                                ?.apply {
                                    // Only rows whose contentType marks them draggable are picked
                                    // up; the hit test range is inclusive at both ends, so a touch
                                    // on a shared boundary picks the upper row.
                                    if (contentType is DraggableItem) {
                                        // targetItem follows the row as it moves, while
                                        // draggedItem keeps the row's start-of-drag layout and is
                                        // not updated until the drag ends.
                                        reorderListState.targetItem.value = index
                                        reorderListState.draggedItem.value = this
                                    }
                                }
                        },
                        onDrag = { change, dragAmount ->
                            if (dragEnabled.value) {
                                // Marks the pointer change as handled, so other gesture handlers
                                // on this pointer ignore it.
                                change.consume()
                                // dragOffset is the total movement since drag start, so adding it
                                // to draggedItem's start-time offsets gives the row's current
                                // on-screen span.
                                reorderListState.dragOffset.floatValue += dragAmount.y
                                reorderListState.draggedItem.value?.let {
                                    val draggingItemStart =
                                        reorderListState.dragOffset.floatValue + it.offset
                                    val draggingItemEnd =
                                        reorderListState
                                            .dragOffset.floatValue + it.itemEndOffset()

                                    // Item dragging
                                    reorderListState.targetItem.value
                                        ?.let {
                                            // The target's current layout is looked up each event;
                                            // the candidate is the first other visible row whose
                                            // span overlaps the dragged span.
                                            reorderListState
                                                .listState
                                                .findVisibleItem(it)
                                                ?.let { selectedItem ->
                                                    reorderListState
                                                        .listState
                                                        .layoutInfo
                                                        .visibleItemsInfo
                                                        .filter { item ->
                                                            !(item.itemEndOffset() < draggingItemStart) &&
                                                                !(item.offset > draggingItemEnd) &&
                                                                selectedItem.index != item.index
                                                        }.firstOrNull { item ->
                                                            val delta = draggingItemStart - selectedItem.offset
                                                            // delta compares the dragged start with the target's
                                                            // current slot, so a positive value means moving
                                                            // down. Example: the row at index 2 starts at 200
                                                            // and is dragged 160 down, spanning 360 to 460;
                                                            // neighbour 3 spans 300 to 400, and 460 > 400
                                                            // selects it.
                                                            if (delta > 0) (
                                                                draggingItemEnd >
                                                                    item.itemEndOffset()
                                                            ) else {
                                                                draggingItemStart < item.offset
                                                            }
                                                        }?.also { item ->
                                                            if (item.contentType is DraggableItem) {
                                                                // targetItem moves with the row, so the next event
                                                                // measures delta from its new slot; a non-draggable
                                                                // candidate triggers no move and the row keeps its
                                                                // slot.
                                                                reorderListState.onMove?.invoke(it, item.index)
                                                                // Update target index
                                                                reorderListState.targetItem.value = item.index
                                                            }
                                                        }
                                                }
                                        }
                                }

                                // List scrolling
                                if (scrollJob.value?.isActive != true) {
                                    (
                                        reorderListState.draggedItem.value?.let { item ->
                                            val draggingItemStart =
                                                reorderListState.dragOffset.floatValue + item.offset
                                            // The sign of the total drag picks the edge. Dragging
                                            // down scrolls by how far the row's end passes
                                            // viewportEndOffset, and dragging up by how far its
                                            // start is above viewportStartOffset, a negative
                                            // amount. Example: end 1040 with viewportEndOffset
                                            // 1000 gives scrollBy(40).
                                            val draggingItemEnd =
                                                reorderListState.dragOffset.floatValue + item.itemEndOffset()

                                            (
                                                if (reorderListState.dragOffset.floatValue > 0) {
                                                    (
                                                        draggingItemEnd -
                                                            reorderListState
                                                                .listState
                                                                .layoutInfo
                                                                .viewportEndOffset
                                                    ).takeIf { isDraggingToBottom -> isDraggingToBottom > 0 }
                                                } else if (reorderListState.dragOffset.floatValue < 0) {
                                                    (
                                                        draggingItemStart -
                                                            reorderListState
                                                                .listState
                                                                .layoutInfo
                                                                .viewportStartOffset
                                                    ).takeIf { isDraggedToTop -> isDraggedToTop < 0 }
                                                } else {
                                                    // With no net drag there is no scroll amount, and a
                                                    // result of 0 falls through to cancelling the job
                                                    // below.
                                                    null
                                                }
                                            ) ?: 0f
                                        } ?: 0f
                                    ).takeIf { maybeScrollSize -> maybeScrollSize != 0f }
                                        ?.let {
                                            // While this job is active the whole scrolling block
                                            // is skipped, so at most one scrollBy runs at a time,
                                            // sized from the position when it was launched.
                                            scrollJob.value =
                                                scope.launch {
                                                    reorderListState.listState.scrollBy(
                                                        it
                                                    )
                                                }
                                        }
                                        ?: run { scrollJob.value?.cancel() }
                                }
                            }
                        },
                        onDragEnd = {
                            reorderListState.dragOffset.floatValue = 0f
                            reorderListState.targetItem.value = null
                            reorderListState.draggedItem.value = null
                            reorderListState.scrollJob.value?.cancel()
                            onDragEnd(items)
                        },
                        onDragCancel = {
                            reorderListState.dragOffset.floatValue = 0f
                            reorderListState.targetItem.value = null
                            reorderListState.draggedItem.value = null
                            reorderListState.scrollJob.value?.cancel()
                        }
                    )
                },
        state = reorderListState.listState,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement
    ) {
        // Keys are the items' hash codes, so every item must hash differently: LazyColumn rejects
        // duplicate keys. Because keys stay with items across moves, row state and placement
        // animation follow the moved item.
        itemsIndexed(
            items,
            key = { _, item ->
                item.hashCode()
            },
            contentType = { index, item ->
                if (isItemDraggable(index, item)) DraggableItem(index) else null
            }
        ) { index, item ->
            Column(
                modifier =
                    Modifier
                        .composed {
                            // Only the row at targetItem gets an offset: the dragged row's
                            // start-time offset plus dragOffset, minus the slot it now occupies.
                            // Example: start 200, drag 160, now laid out at 300, gives a
                            // translation of 60, keeping it under the finger.
                            val offsetOrNull =
                                reorderListState.targetItem.value?.let { targetItem ->
                                    reorderListState.listState
                                        .findVisibleItem(targetItem)
                                        ?.let { visibleTargetItem ->
                                            (reorderListState.draggedItem.value?.offset?.toFloat() ?: 0f)
                                                .let { draggedItemStartOffset ->
                                                    val itemStartOffset =
                                                        visibleTargetItem.offset
                                                    reorderListState.dragOffset.floatValue +
                                                        draggedItemStartOffset -
                                                        itemStartOffset
                                                }
                                        }
                                }?.takeIf { reorderListState.targetItem.value == index }
                            // The dragged row is drawn shifted by graphicsLayer and does not use
                            // animateItemPlacement, so it jumps straight to the finger position
                            // instead of animating into its new slot.
                            if (offsetOrNull != null) {
                                Modifier.graphicsLayer {
                                    translationY =
                                        offsetOrNull.takeIf { it < 0 }?.let {
                                            val visibleItemsInfo =
                                                reorderListState.listState.layoutInfo.visibleItemsInfo
                                            // Upward translation is kept only when the visible
                                            // item at index - 1 is draggable.
                                            // Otherwise it is zeroed so the item does not slide
                                            // over a fixed one. Downward offsets always apply.
                                            val previousItem =
                                                visibleItemsInfo.firstOrNull { info -> info.index == index - 1 }
                                            // Upward translation is only zeroed when the previous
                                            // row is visible and not draggable; if that row is off
                                            // screen, the offset applies unchanged.
                                            if (index > 0 && previousItem != null) {
                                                val previousItemContentType =
                                                    previousItem.contentType
                                                if (previousItemContentType is DraggableItem) {
                                                    offsetOrNull
                                                } else {
                                                    0f
                                                }
                                            } else {
                                                offsetOrNull
                                            }
                                        } ?: offsetOrNull
                                }
                            } else {
                                // Rows other than the target animate to their new positions when
                                // onMove reorders the list, so neighbours slide aside as the
                                // dragged row passes them.
                                Modifier.animateItemPlacement()
                            }
                        }.zIndex(
                            if (reorderListState.targetItem
                                    .value?.equals(index) == true
                            ) {
                                // The row at targetItem draws above its siblings, and all other
                                // rows share zIndex 0.
                                itemBorderElevation
                            } else {
                                0f
                            }
                        ),
                verticalArrangement = Arrangement.Top
            ) {
                // index is the item's current position in the list, which changes as the item is
                // moved.
                itemContent(index, item)
            }
        }
    }
}
