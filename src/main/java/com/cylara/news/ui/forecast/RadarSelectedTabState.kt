/*
 * Factory that creates a new Compose state for the selected map settings tab, starting on the
 * Layers tab.
 */
package com.cylara.news.ui.forecast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.cylara.news.weather.navigation.MapSettingsTab

internal object RadarSelectedTabState : () -> MutableState<MapSettingsTab> {
    override fun invoke(): MutableState<MapSettingsTab> = mutableStateOf(value = MapSettingsTab.Layers)
}
