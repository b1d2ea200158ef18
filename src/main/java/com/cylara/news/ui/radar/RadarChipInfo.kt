/*
 * Describes one radar chip: icon and label resources, an optional sub-label and settings tab,
 * highlight flags, and the analytics action name recorded for it.
 */
package com.cylara.news.ui.radar

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cylara.news.analytics.adobe.WeatherActionName
import com.cylara.news.weather.navigation.MapSettingsTab

data class RadarChipInfo(
    val icon: Int,
    val iconSize: Dp = 16.dp,
    val labelResId: Int,
    val subLabelText: String? = null,
    val showDownArrow: Boolean = false,
    val tab: MapSettingsTab? = null,
    val highlight: Boolean = false,
    val highlightIcon: Boolean = false,
    val trackingName: WeatherActionName
)
