/*
 * Factory that creates a new Compose string state seeded with the given initial radar name.
 */
package com.cylara.news.ui.forecast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class RadarNameState(private val initialName: String) : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf(value = initialName)
}
