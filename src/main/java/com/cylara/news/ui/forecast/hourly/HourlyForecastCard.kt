/*
 * Renders an hourly forecast card: a graph picked by the selected graph type sits above a
 * scrolling row of pills for choosing that type. The caller owns the selection and the graph's
 * scroll state. Tapping a pill reports its type through onGraphSelected, and every change of type
 * scrolls the shared graph state back to its first item. isScrollingRight works out scroll
 * direction for a LazyListState by remembering the last position it observed.
 */
package com.cylara.news.ui.forecast.hourly

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.BasicCard
import com.cylara.news.ui.weather.hourly.HourlyUiModel

@Composable
fun HourlyForecastCard(
    modifier: Modifier,
    hourly: List<HourlyUiModel>,
    selectedGraphType: HourlyGraphType,
    graphLazyListState: LazyListState,
    onGraphSelected: (HourlyGraphType) -> Unit
    ) {
    // The pill row's state lives here, not with the caller. The start index only applies on first
    // composition, so later selection changes don't move the row.
    val lazyListState = rememberLazyListState(initialFirstVisibleItemIndex = selectedGraphType.ordinal)
    // Keyed on the type, so this runs on first composition and on each change, and a new graph
    // starts at its first hour.
    LaunchedEffect(selectedGraphType) {
        graphLazyListState.scrollToItem(0)
    }
    BasicCard(
        modifier = modifier,
        header = hourlyLabelLambda,
    ) {

        Column(modifier = Modifier.padding(top = 16.dp, bottom = 14.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
            Box(modifier = Modifier.defaultMinSize(minHeight = 117.dp)) {
                // Any type not matched above falls through to the UV index graph.
                when (selectedGraphType) {
                    HourlyGraphType.TEMP_PRECIP -> ConditionGraph(graphLazyListState, hourly)
                    HourlyGraphType.TEMP_FEELS_LIKE -> FeelsLikeGraph(graphLazyListState, hourly)
                    HourlyGraphType.WIND -> WindGraph(graphLazyListState, hourly)
                    HourlyGraphType.TEMP_HUMIDITY -> HumidityGraph(graphLazyListState, hourly)
                    else -> UVIndexGraph(graphLazyListState, hourly)
                }
            }

            GraphPill(lazyListState, selectedGraphType, onGraphSelected)
        }
    }
}

@Composable
fun GraphPill(
    lazyListState: LazyListState,
    selectedGraphType: HourlyGraphType,
    onGraphSelected: (HourlyGraphType) -> Unit
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        LazyRow(
            state = lazyListState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // Pills follow declaration order, so a type's ordinal is its index here, matching the
            // start index used for the pill row state.
            items(HourlyGraphType.entries.toTypedArray()) { graphType ->
                HourlyGraphPill(graphType = graphType, selected = graphType == selectedGraphType) {
                    onGraphSelected(graphType)
                }
            }
        }
    }
}

/**
 * Tells the scroll direction by comparing the current position with the last one seen.
 */
@Composable
fun LazyListState.isScrollingRight(): Boolean {
    // Keyed on the receiver, so a different LazyListState starts with fresh history.
    val prevIndex = remember(this) { mutableIntStateOf(firstVisibleItemIndex) }
    val prevScrollOffset = remember(this) { mutableIntStateOf(firstVisibleItemScrollOffset) }

    return remember(this) {
        derivedStateOf {
            // A change of item index decides direction before offset does. From index 3 offset 200
            // to index 4 offset 10, the result is true even though the offset fell.
            if (prevIndex.intValue != firstVisibleItemIndex) {
                prevIndex.intValue < firstVisibleItemIndex
            } else {
                // With no movement the offsets are equal, so the result is false.
                prevScrollOffset.intValue < firstVisibleItemScrollOffset
            }.also {
                prevIndex.intValue = firstVisibleItemIndex
                prevScrollOffset.intValue = firstVisibleItemScrollOffset
            }
        }
    }.value
}
