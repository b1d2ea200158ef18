/*
 * Carries one fixed layout width of 432 dp, a constant for every instance.
 */
package com.cylara.news.ui.compose.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class NBCUDensity {
    val width: Dp = 432.dp
}
