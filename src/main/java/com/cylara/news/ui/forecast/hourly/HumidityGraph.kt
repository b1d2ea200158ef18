/*
 * Draws a horizontally scrolling humidity chart with one column per hour. HumidityGraph finds the
 * lowest and highest humidity, scales every hour to 0..1 and lays out one HumidityGraphItem per
 * hour in a LazyRow. Each item shows the hour's title, humidity and dew point, then passes the
 * whole scaled list and its own index to GraphItem to draw its slice of the line and gradient.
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.text.heading3
import com.cylara.news.ui.compose.text.heading4
import com.cylara.news.ui.compose.text.heading6
import com.cylara.news.ui.compose.theme.monoLabel
import com.cylara.news.ui.weather.hourly.HourlyUiModel
import com.nbcuni.telemundostation.tlmd48.R

@Composable
fun HumidityGraph(
    graphLazyListState: LazyListState,
    uiModel: List<HourlyUiModel>
) {
    // minBy and maxBy throw NoSuchElementException on an empty list, so uiModel must hold at least
    // one hour.
    val minHumidity = uiModel.minBy { it.humidity }.humidity.toFloat()
    // Example: humidities 40, 60 and 90 give min 40, max 90 and range 50, so values becomes 0, 0.4
    // and 1.
    val maxHumidity = uiModel.maxBy { it.humidity }.humidity.toFloat()

    // Humidity of each hour scaled to 0..1 between the lowest and highest value
    val values = uiModel.map { hourlyUiModel ->
        (hourlyUiModel.humidity.toFloat() - minHumidity)
            .div((maxHumidity - minHumidity).takeIf { it != 0f } ?: 1f)
    } as ArrayList<Float>

    // When every hour has the same humidity the range is zero, so the divisor falls back to 1
    // and each value is 0, giving GraphItem a flat line.
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The scroll position lives in graphLazyListState, which the caller owns, so the caller
        // can read or drive it.
        LazyRow(
            modifier = Modifier.fillMaxSize(),
            state = graphLazyListState,
            contentPadding = PaddingValues(horizontal = 16.dp)
        ) {
            // The item index points into both uiModel and values, and map keeps the same order, so
            // the two lists line up.
            items(
                count = uiModel.size
            ) { index ->
                HumidityGraphItem(
                    uiModels = uiModel,
                    values = values,
                    index = index
                )
            }
        }
    }
}

/**
 * index must be valid for both uiModels and values. The fixed width and the 117dp height give
 * every hour a column of the same size.
 */
@Composable
fun HumidityGraphItem(
    uiModels: List<HourlyUiModel>,
    values: ArrayList<Float>,
    index: Int
) {
    val gradientStart = colorResource(id = R.color.orangeGradientStart)
    val gradientEnd = colorResource(id = R.color.orangeGradientEnd)
    Column(
        modifier = Modifier
            .width(dimensionResource(R.dimen.hourly_graph_canvas_width))
            .height(117.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        uiModels[index].let {
            Row {
                Column(
                    modifier = Modifier
                        .weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The current hour gets the larger heading4 in the primary label colour. Every
                    // other hour uses heading6 in the secondary colour.
                    if (it.isCurrentHourCondition) {
                        heading4(
                            text = it.title,
                            color = colorResource(id = R.color.labelColorPrimary),
                        )
                    } else {
                        heading6(
                            null,
                            text = it.title,
                            color = colorResource(id = R.color.labelColorSecondary),
                        )
                    }
                    // The percent sign comes before the number, so a humidity of 65 shows as
                    // "%65".
                    heading3(
                        modifier = Modifier
                            .padding(
                                top = 4.dp
                            ),
                        text = "%${it.humidity}",
                        color = colorResource(id = R.color.labelColorPrimary),
                    )
                    // Shows the dew point text, then the uppercased dew label, with 2dp between
                    // them.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(2.dp)
                    ) {
                        Text(
                            text = it.dewPoint,
                            color = colorResource(id = R.color.labelColorSecondary),
                            style = MaterialTheme.typography.monoLabel
                        )
                        Text(
                            text = stringResource(R.string.dew).uppercase(),
                            color = colorResource(id = R.color.labelColorSecondary),
                            style = MaterialTheme.typography.monoLabel
                        )
                    }
                }
                // The weighted text column takes whatever width this trailing spacer leaves, so
                // the spacer sets the gap between hours.
                Spacer(
                    modifier = Modifier.width(dimensionResource(id = R.dimen.hourly_graph_item_spacing))
                )
            }
            Spacer(
                modifier = Modifier.height(
                    dimensionResource(R.dimen.humidity_graph_top_padding)
                )
            )
            // GraphItem gets the full scaled list and this item's position, not a single value,
            // and draws in a 44dp-high strip.
            GraphItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp),
                values = values,
                position = index,
                lineColor = colorResource(R.color.orange300),
                gradientColors = listOf(gradientStart, gradientEnd)
            )
        }
    }
}

@Composable
@Preview
fun PreviewHumidityGraph() {

}
