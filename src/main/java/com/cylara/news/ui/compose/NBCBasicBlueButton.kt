/*
 * Supplies styling for a flat button: a nearly square 2dp corner shape, and Material3 colors with
 * the theme's link color as the container and white content. colors() reads a composition local,
 * so it must be called from composable code.
 */
package com.cylara.news.ui.compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.theme.LocalNBCUColors

object NBCBasicBlueButton {
    val shape by lazy { RoundedCornerShape(2.dp) }

    @Composable
    fun colors(): ButtonColors = ButtonDefaults.buttonColors(
        containerColor = LocalNBCUColors.current.iconColorLink,
        contentColor = Color.White
    )
}
