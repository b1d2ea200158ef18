package com.cylara.news.ui.compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object NBCBasicBlueButton {
    /**
     * Built once on first access and then shared by every caller.
     */
    val shape by lazy { RoundedCornerShape(2.dp) }
}
