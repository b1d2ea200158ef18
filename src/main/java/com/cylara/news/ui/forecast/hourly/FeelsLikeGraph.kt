/*
 * Draws three horizontally scrolling hourly rows (conditions, feels-like and UV index), each a
 * LazyRow over a List<HourlyUiModel> and driven by a LazyListState the caller supplies. The
 * conditions and UV rows hand each model to their own item composable, with spacing taken from a
 * dimension resource. The feels-like row first rescales every feelsLike value into 0..1 against
 * the list's own minimum and maximum. It then gives each item the whole model list, the scaled
 * values and the item's index, which the item forwards to GraphItem.
 */
package com.cylara.news.ui.forecast.hourly

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.cylara.news.ui.compose.text.heading2
import com.cylara.news.ui.compose.text.heading4
import com.cylara.news.ui.compose.text.heading6
import com.cylara.news.ui.weather.hourly.HourlyUiModel
import com.nbcuni.telemundostation.tlmd48.R

/**
 * The caller owns the state, so passing one LazyListState to several rows lets them share a scroll
 * position.
 */
@Composable
fun ConditionGraph(graphLazyListState:LazyListState, hourly: List<HourlyUiModel>){
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.hourly_graph_item_spacing)),
        state = graphLazyListState
    ){
        items(hourly){
            ConditionsGraphItem(uiModel = it)
        }
    }
}

@Composable
fun FeelsLikeGraph(graphLazyListState: LazyListState, uiModel: List<HourlyUiModel>){
    // minBy and maxBy throw NoSuchElementException on an empty list, so uiModel must hold at least
    // one hour.
    val minFeelsLike = uiModel.minBy { it.feelsLike }.feelsLike
    val maxFeelsLike = uiModel.maxBy { it.feelsLike }.feelsLike
    // The scaled values stay index-aligned with uiModel. coerceAtLeast(1) keeps the divisor
    // nonzero when every hour has the same feelsLike: if all are 75, each entry becomes 0/1 = 0.
    val normalized = arrayListOf<Float>()
    // Suppose degreeMin = 70, degreeMax = 90
    uiModel.forEach {
        // if uiModel.feelsLike = 80, val normalized = (80 - 70) / (90-70)
        normalized.add((it.feelsLike - minFeelsLike).toFloat() / (maxFeelsLike - minFeelsLike).coerceAtLeast(1))
    }
    Box (
        modifier = Modifier
            .fillMaxWidth()
    ){
        // Unlike the other two rows, this one has no horizontalArrangement spacing.
        // FeelsLikeGraphItem adds its own gap in the text row only, so neighbouring GraphItem
        // segments sit edge to edge.
        LazyRow(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            state = graphLazyListState
        ) {
            // The item is addressed by index rather than by model because it passes the whole
            // normalized list plus its own position to GraphItem.
            itemsIndexed(
                uiModel
            ) { index, _ ->
                FeelsLikeGraphItem(uiModel, normalized, index)
            }
        }
    }
}

@Composable
fun UVIndexGraph(graphLazyListState:LazyListState, hourly: List<HourlyUiModel>){
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.hourly_graph_item_spacing)),
        state = graphLazyListState
    ){
        items(hourly){
            UvIndexGraphItem(uiModel = it)
        }
    }
}

@Composable
fun FeelsLikeGraphItem(
    uiModels: List<HourlyUiModel>,
    normalized: ArrayList<Float>,
    index: Int
){
    val colors = listOf(
        colorResource(id = R.color.blueGradientStart),
        colorResource(id = R.color.blueGradientEnd)
    )
    // index must be valid for both uiModels and normalized, which FeelsLikeGraph builds with equal
    // length.
    val model = uiModels[index]
    Column(
        modifier = Modifier
            .width(dimensionResource(id = R.dimen.hourly_graph_canvas_width))
            .height(117.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row {
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The current hour gets the larger heading4 in the primary label colour; other
                // hours use heading6 in the secondary colour.
                if (model.isCurrentHourCondition){
                    heading4(
                        text = model.title,
                        color = colorResource(id = R.color.labelColorPrimary)
                    )
                } else {
                    heading6(
                        modifier = null,
                        text = model.title,
                        color = colorResource(id = R.color.labelColorSecondary),
                    )
                }
                heading2(
                    text = "${model.feelsLike}°",
                    color = colorResource(id = R.color.labelColorPrimary),
                    modifier = Modifier.padding(top = 4.dp)
                )
            }
            // This spacer sits beside the weighted column, so the text gets the fixed canvas width
            // minus this spacing. That matches the gap the other rows get from spacedBy.
            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.hourly_graph_item_spacing)))
        }
        Spacer(modifier = Modifier.height(20.dp))
        // The graph spans the full canvas width, unlike the text above. The 20dp spacer and this
        // 44dp graph fit under the text within the 117dp column.
        GraphItem(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            values = normalized,
            position = index,
            lineColor = colorResource(id = R.color.lightBlue600),
            gradientColors = colors
        )
    }

}
