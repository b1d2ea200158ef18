/*
 * Draws one segment of an hourly line graph: a quadratic curve spanning the canvas, the area under
 * it filled with a vertical gradient, and a dot on the curve's middle. Values are fractions of the
 * canvas height, where 1 is the top. The current value sets the curve's control point, and
 * averages with the neighbouring values set the two ends. As a result, segments drawn side by side
 * for consecutive positions meet at the same height.
 */
package com.cylara.news.ui.forecast.hourly

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.lerp
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.nbcuni.telemundostation.tlmd48.R

@Composable
fun GraphItem(
    modifier: Modifier,
    values: ArrayList<out Number>,
    position: Int,
    lineColor: Color,
    gradientColors: List<Color>
) {
    // `position` must lie in `0..lastIndex`, so an empty list throws. At either end of the list,
    // the missing neighbour is replaced by the value itself, so an edge segment ends at its own
    // height. A list where every value is equal draws a flat line.
    val nextPosition =
        if (position < values.lastIndex) (position + 1) else position
    val lastPosition =
        if (position > 0) (position - 1) else position

    val first = values[position].toFloat()
    val end = values[nextPosition].toFloat()
    val start = values[lastPosition].toFloat()

    val transparentColor = colorResource(id = R.color.transparent)
    val grey10 = colorResource(id = R.color.grey10)

    val graphItemSpacing = dimensionResource(id = R.dimen.hourly_graph_item_spacing)

    val fillGradient = Brush.verticalGradient(
        colors = gradientColors
    )

    Canvas(modifier = modifier) {
        val canvasHeight = size.height
        val canvasWidth = size.width

        val stokeWidth = 4.dp.toPx()

        // Only `y1` is flipped here. `y2` and `y3` are flipped later, inside the end-point
        // formulas.
        val y1 = canvasHeight - first * canvasHeight

        val y2 = start * canvasHeight

        val y3 = end * canvasHeight

        // The start height is the flipped average of the previous and current values. For example,
        // with a height of 100, a previous value of 0.2 and a current value of 0.6, it is (100 -
        // 20 + 40) / 2 = 60. The previous segment's end formula also gives 60, so the two segments
        // join.
        val bezierStartOffset = Offset(
            x = 0f,
            y = (canvasHeight - y2 + y1) / 2
        )

        // The control point is shifted half of `graphItemSpacing` left of centre. A quadratic
        // curve bends toward its control point but does not pass through it.
        val bezierMidPoint = Offset(
            x = (canvasWidth - graphItemSpacing.toPx()) / 2,
            y = y1
        )

        val bezierEndOffset = Offset(
            x = canvasWidth,
            y = (y1 + (canvasHeight - y3)) / 2
        )

        val bezierLinePath = Path().apply {
            moveTo(bezierStartOffset.x, bezierStartOffset.y)
            quadraticBezierTo(
                bezierMidPoint.x,
                bezierMidPoint.y,
                bezierEndOffset.x,
                bezierEndOffset.y
            )
        }

        // The same curve, closed down to the bottom edge and back, outlines the region that the
        // gradient fills.
        val bezierGradientSpace = Path().apply {
            moveTo(bezierStartOffset.x, bezierStartOffset.y)
            quadraticBezierTo(
                bezierMidPoint.x,
                bezierMidPoint.y,
                bezierEndOffset.x,
                bezierEndOffset.y
            )
            lineTo(x = canvasWidth, y = canvasHeight)
            lineTo(x = bezierStartOffset.x, y = canvasHeight)
            lineTo(x = bezierStartOffset.x, y = bezierStartOffset.y)
        }

        // The fill is drawn first, so the stroke sits on top of it.
        drawPath(
            path = bezierGradientSpace,
            brush = fillGradient
        )

        drawPath(
            path = bezierLinePath,
            color = lineColor,
            style = Stroke(width = stokeWidth, cap = StrokeCap.Butt)
        )

        // Nesting lerps at 0.5 finds the curve's actual point at t = 0.5, which is (start + 2 ×
        // control + end) / 4. This keeps the dot on the line rather than at the control point.
        val pointOnBezier = lerp(
            lerp(bezierStartOffset, bezierMidPoint, 0.5f),
            lerp(bezierMidPoint, bezierEndOffset, 0.5f),
            0.5f
        )

        // A 6dp glow fading from grey to transparent is drawn under the 4dp white dot, so it reads
        // as a soft shadow.
        drawCircle(
            brush = Brush.radialGradient(
                colors = listOf(grey10, transparentColor),
                center = pointOnBezier,
                radius = 6.dp.toPx()
            ),
            radius = 6.dp.toPx(),
            center = pointOnBezier,
            alpha = 0.8f
        )

        drawCircle(
            color = Color.White,
            radius = 4.dp.toPx(),
            center = pointOnBezier
        )
    }
}
