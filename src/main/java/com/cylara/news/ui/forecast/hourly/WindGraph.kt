/*
 * Draws a wind-speed line graph as a horizontally scrolling row of equal-width cells, one per
 * HourlyUiModel. WindGraph lays out the row with the caller's LazyListState, and WindGraphItem
 * draws one cell: its title, a wind arrow rotated by that entry's angle, the speed label and the
 * line pieces that reach toward its neighbours. Every cell scales speeds against the minimum and
 * maximum of the whole list, so the pieces from separate cells meet at their shared edges and form
 * one continuous line.
 */
package com.cylara.news.ui.forecast.hourly

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.cylara.news.ui.compose.text.heading4
import com.cylara.news.ui.compose.text.heading6
import com.cylara.news.ui.compose.theme.heading3
import com.cylara.news.ui.compose.theme.robotoFontFamily
import com.cylara.news.ui.weather.hourly.HourlyUiModel
import com.cylara.news.utils.WeatherImageUtils
import com.nbcuni.telemundostation.tlmd48.R
import kotlin.math.max
import kotlin.math.min

/**
 * Each item gets the whole list plus its index, because a cell needs its neighbours' speeds and
 * the list-wide range to draw its part of the line.
 */
@Composable
fun WindGraph(graphLazyListState: LazyListState, uiModel: List<HourlyUiModel>) {
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        LazyRow(
            modifier = Modifier.fillMaxSize(),
            state = graphLazyListState,
            contentPadding = PaddingValues(horizontal = 16.dp)
        ) {
            itemsIndexed(uiModel) { index, _ ->
                WindGraphItem(uiModel, index)
            }
        }
    }
}

/**
 * Expects index to be inside list; an empty list produces no items, so this is never called with
 * one.
 */
@Composable
fun WindGraphItem(list: List<HourlyUiModel>, index: Int) {
    Column(
        modifier = Modifier.width(dimensionResource(id = R.dimen.hourly_graph_canvas_width)),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val current = list[index]
        Row(
            horizontalArrangement = Arrangement.Start
        ) {
            // The current hour uses a larger heading in the primary colour; every other hour uses
            // a smaller secondary-coloured heading.
            if (current.isCurrentHourCondition) {
                heading4(
                    text = current.title,
                    color = colorResource(R.color.labelColorPrimary)
                )
            } else {
                heading6(
                    null,
                    text = current.title,
                    color = colorResource(R.color.labelColorSecondary)
                )
            }
            // The trailing spacer shifts the centred title left by half the spacing, and linePos
            // below uses the same offset so the graph point sits under the title.
            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.hourly_graph_item_spacing)))
        }

        // The neighbour indices are clamped, so the first and last cells use their own speed as
        // the missing neighbour.
        val next = min(index + 1, list.lastIndex)
        val prev = max(index - 1, 0)

        val windSpeed = current.windSpeed.toFloat()
        val nextWindSpeed = list[next].windSpeed.toFloat()
        val prevWindSpeed = list[prev].windSpeed.toFloat()

        val textMeasure = rememberTextMeasurer()
        val textStyle = MaterialTheme.typography.heading3
        val imageVector: ImageVector = ImageVector.vectorResource(id = R.drawable.ic_wind_arrow)
        val groupAngle = list[index].windAngle.toFloat()
        val windIconSize = imageVector.defaultWidth
        var rotatedImageVector: ImageVector
        // The resource vector is rebuilt with the same size, viewport and tint, and its content
        // goes through addGroupRecursively with the wind angle and half the default width and
        // height as the pivot values.
        with(imageVector) {
            rotatedImageVector = ImageVector.Builder(
                name = name,
                defaultWidth = defaultWidth,
                defaultHeight = defaultHeight,
                viewportWidth = viewportWidth,
                viewportHeight = viewportHeight,
                tintColor = tintColor,
                tintBlendMode = tintBlendMode,
                autoMirror = autoMirror
            ).also {
                WeatherImageUtils.addGroupRecursively(
                    it, root, groupAngle, windIconSize.value / 2, imageVector.defaultHeight.value / 2
                )
            }.build()
        }
        val arrowPainter = rememberVectorPainter(image = rotatedImageVector)
        val unitText = stringResource(id = R.string.mph)
        val graphLineColor = colorResource(id = R.color.labelColorLink)
        val windStyleColor = colorResource(id = R.color.labelColorPrimary)
        val padding = dimensionResource(id = R.dimen.hourly_graph_item_spacing)
        Canvas(
            modifier = Modifier
                .width(dimensionResource(id = R.dimen.hourly_graph_canvas_width))
                .height(87.dp)
        ) {
            // Only the first cell appends the unit in its own span style, so the unit appears once
            // at the start of the row.
            val windText = buildAnnotatedString {
                append(current.windSpeed)
                if (index == 0) {
                    withStyle(
                        style = SpanStyle(
                            color = windStyleColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = robotoFontFamily,
                            letterSpacing = 0.01.em
                        )
                    ) { append(unitText) }
                }
            }

            // The gap reserves 10dp above and below the point; the label height plus this gap is
            // taken off the canvas height, so the label under the lowest point still ends inside
            // the 87dp canvas.
            val textGap = 20.dp.toPx()
            val measureResult = textMeasure.measure(windText)
            val textWidth = measureResult.size.width
            val textHeight = measureResult.size.height + textGap
            val graphHeight = size.height - textHeight
            val width = size.width

            val strokeWidth = 1.5.dp.toPx()
            val speedList = list.map { x -> x.windSpeed.toFloat() }
            val max = speedList.maxByOrNull { it } ?: 0f
            val min = speedList.minByOrNull { it } ?: 0f
            // When all speeds are equal the range falls back to 1, which avoids dividing by zero
            // and puts every point at the bottom of the graph.
            val range = if (max > min) max - min else 1f

            // This is a y coordinate, so faster wind is drawn higher. For speeds 5, 10, 15 and a
            // graphHeight of 40, the 10 mph entry lands at 40 - 5/10*40 = 20.
            val speedHeight = graphHeight - (windSpeed - min) / range * graphHeight
            // Unlike the other two values this one is not flipped, so graphHeight -
            // prevSpeedHeight below is the previous point's y. In the example, previous y is 40,
            // and (40 - 0 + 20) / 2 = 30 is the midpoint between the two points.
            val prevSpeedHeight = (prevWindSpeed - min) / range * graphHeight
            val nextSpeedHeight = graphHeight - (nextWindSpeed - min) / range * graphHeight

            val linePos = (width - padding.toPx()) / 2

            // The first cell has no left neighbour, so its left segment starts and ends at its own
            // point and draws nothing visible.
            val startX = if (index == 0) {
                linePos
            } else {
                0f
            }
            drawLine(
                color = graphLineColor,
                start = Offset(startX, (graphHeight - prevSpeedHeight + speedHeight) / 2),
                end = Offset(linePos, speedHeight),
                strokeWidth = strokeWidth
            )
            // The right segment ends at the cell edge at the midpoint toward the next point, where
            // the next cell's left segment starts; the last cell has no next point, so it draws
            // none.
            if (index != list.lastIndex) {
                drawLine(
                    color = graphLineColor,
                    start = Offset(linePos, speedHeight),
                    end = Offset(width, (speedHeight + (nextSpeedHeight)) / 2),
                    strokeWidth = strokeWidth
                )
            }
            // Centres the label horizontally on the graph point and places it half the gap below
            // that point.
            val x = linePos - textWidth / 2

            drawText(
                textMeasurer = textMeasure,
                text = windText,
                topLeft = Offset(x, speedHeight + textGap / 2),
                style = textStyle
            )
            // The arrow painter is drawn at its intrinsic size with its top-left corner half the
            // gap left of and above the point.
            val ptX = linePos - textGap / 2
            val ptY = speedHeight - textGap / 2
            translate(
                left = ptX,
                top = ptY
            ) {
                with(arrowPainter) {
                    draw(arrowPainter.intrinsicSize)
                }
            }
        }
    }
}
