/*
 * Shared styling helpers: a modifier for a selectable pill-shaped background and a switch color
 * set. Both read their colors from the app theme or from resources.
 */
package com.cylara.news.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.theme.LocalNBCUColors
import com.nbcuni.telemundostation.tlmd48.R

@Composable
public fun Modifier.asPillBackground(isSelected: Boolean, backgroundColor: Color =
      LocalNBCUColors.current.greyscale002): Modifier {
  val selectedColor = LocalNBCUColors.current.iconColorLink
  val pillShape = RoundedCornerShape(17.dp)
  // Clips first, then draws the background with the same 17 dp shape, so content and background
  // share the rounded corners; the selected state always uses the link color.
  return this then Modifier.clip(pillShape).background(if (isSelected) selectedColor else backgroundColor, pillShape)
}

@Composable
public fun nbculSwitchDefaults(): SwitchColors = SwitchDefaults.colors(
    checkedThumbColor = Color.White, checkedTrackColor = colorResource(R.color.iconColorLink),
    uncheckedThumbColor = Color.White, uncheckedTrackColor = Color.LightGray,
    uncheckedBorderColor = Color.Transparent,
)
