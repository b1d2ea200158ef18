/*
 * Factory that returns a new Compose boolean state, starting false, for the current-location flag.
 */
package com.cylara.news.ui.forecast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object RadarIsCurrentLocationState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(value = false)
}
