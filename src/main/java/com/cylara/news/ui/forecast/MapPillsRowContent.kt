/*
 * Builds the four chips of the map's pill row and adds them to a lazy list. The caller supplies
 * the smart radar and overlay flags, plus a mutable radar name that is read once per invocation as
 * the smart radar chip's sub-label. The settings, layers and overlays chips each carry a settings
 * tab and show a down arrow. All four hand the shared click handler to RadarChip along with their
 * tracking name.
 */
package com.cylara.news.ui.forecast

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import com.cylara.news.analytics.adobe.WeatherActionName
import com.cylara.news.ui.radar.RadarChipInfo
import com.cylara.news.ui.radar.RadarChip
import com.cylara.news.weather.navigation.MapSettingsTab
import com.nbcuni.telemundostation.tlmd48.R

class MapPillsRowContent(
    val smartRadarEnabled: Boolean,
    val radarNameState: MutableState<String?>,
    val overlaysEnabled: Boolean,
    val onChipClick: (RadarChipInfo) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(
        scope: LazyListScope
    ) {
        // Read at build time, so the sub-label shows the value current when this content runs.
        val smartRadarSubLabel = radarNameState.value
        // Exactly one of the smart radar and layers chips is highlighted, because layers uses the
        // negated flag.
        val chips = listOf(
            RadarChipInfo(
                icon = R.drawable.smart_radar,
                iconSize = 20.dp,
                labelResId = R.string.wsi_LayerSmartRadar_name,
                subLabelText = smartRadarSubLabel,
                highlight = smartRadarEnabled,
                trackingName = WeatherActionName.SMART_RADAR
            ),
            RadarChipInfo(
                icon = R.drawable.ic_map_settings,
                labelResId = R.string.map_settings,
                showDownArrow = true,
                tab = MapSettingsTab.Settings,
                trackingName = WeatherActionName.MAP_SETTINGS
            ),
            RadarChipInfo(
                icon = R.drawable.ic_radar_layers,
                labelResId = R.string.layers,
                showDownArrow = true,
                tab = MapSettingsTab.Layers,
                highlight = !smartRadarEnabled,
                highlightIcon = true,
                trackingName = WeatherActionName.LAYERS
            ),
            RadarChipInfo(
                icon = R.drawable.ic_overlays,
                labelResId = R.string.overlays,
                showDownArrow = true,
                tab = MapSettingsTab.Overlays,
                highlight = overlaysEnabled,
                trackingName = WeatherActionName.OVERLAYS,
                highlightIcon = true
            )
        )
        scope.items(chips) { chip ->
            RadarChip(chip, onChipClick)
        }
    }
}
