/*
 * Draw block that covers the whole canvas with a transparent rounded rectangle. An instance can be
 * passed wherever a DrawScope lambda is expected.
 */
package com.cylara.news.ui.weather

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class WeatherSliderCanvas : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // scope.run provides DrawScope's density, so 16.dp converts to pixels for the current
        // screen.
        scope.drawRoundRect(
            color = Color.Transparent,
            topLeft = Offset.Zero,
            size = scope.size,
            cornerRadius = CornerRadius(scope.run { 16.dp.toPx() })
        )
    }
}
