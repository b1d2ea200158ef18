/*
 * Draws a rounded bar: a solid track in the given color, with a gradient segment 80% of the bar's
 * width drawn over it. Both layers use the same 40 dp corner radius.
 */
package com.cylara.news.ui.compose

import androidx.compose.foundation.Canvas
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
public fun DualSidedProgress(
  modifier: Modifier,
  brush: Brush = Brush.horizontalGradient(
      listOf(Color(0xFF14A9F6), Color(0xFF08CAD9), Color(0xFF1DD9BA)),
  ),
  color: Color = MaterialTheme.colorScheme.secondary,
) {
  Canvas(modifier = modifier.drawBehind {
      val cornerRadius = CornerRadius(40.dp.toPx())
      drawRoundRect(color, cornerRadius = cornerRadius)
      // The segment starts at a fixed 90 px offset that is not scaled by density; on a 1000 px
      // wide bar it spans from 90 to 890 px.
      drawRoundRect(brush = brush, size = size.copy(width = size.width * 0.8F), topLeft =
          Offset(90.0F, 0.0F), cornerRadius = cornerRadius)
  }
  ) {
      // All drawing happens in drawBehind
  }
}
