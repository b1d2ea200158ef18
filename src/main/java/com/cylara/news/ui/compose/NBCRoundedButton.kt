/*
 * Supplies pill-shaped button styling: a 100dp corner radius fully rounds any button up to 200dp
 * tall. colors() sets only the container color from the theme and leaves the content colors at
 * Material3 defaults.
 */
package com.cylara.news.ui.compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.theme.LocalNBCUColors

object NBCRoundedButton {
    val shape by lazy { RoundedCornerShape(100.dp) }

    @Composable
    fun colors(): ButtonColors = ButtonDefaults.buttonColors(
        containerColor = LocalNBCUColors.current.grey2Or8
    )
}
