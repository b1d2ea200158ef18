/*
 * Factory that creates a fresh Compose state for whether the radar animates, starting false.
 */
package com.cylara.news.ui.forecast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object RadarIsAnimatingState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(value = false)
}
