/*
 * Renders DualSidedProgress at a fixed 220 by 4 dp size, using its default gradient and track
 * color.
 */
package com.cylara.news.ui.compose

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun DSPPreview() {
    DualSidedProgress(
      modifier = Modifier.width(220.dp).height(4.dp)
    )
}
