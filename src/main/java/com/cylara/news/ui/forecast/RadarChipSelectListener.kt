/*
 * Reacts to a radar chip tap by either opening the chip's settings tab or, when the chip has no
 * tab, making the listener's key the selected radar layer. Both paths then report a radar bubble
 * action with the chip's tracking name.
 */
package com.cylara.news.ui.forecast

import android.app.Activity
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.ui.radar.RadarChipInfo
import com.cylara.news.viewmodel.MapViewModel
import com.cylara.news.weather.navigation.MapSettingsTab
import com.nbcuni.telemundostation.tlmd48.R

internal class RadarChipSelectListener(
    private val activity: Activity?,
    private val selectedTab: MutableState<MapSettingsTab?>,
    private val viewModel: MapViewModel,
    private val key: String,
    private val showChipExtension: MutableState<Boolean>
) : (RadarChipInfo) -> Unit {
    override fun invoke(chipInfo: RadarChipInfo) {
        // A non-null tab clears the geo callout frame, selects the tab and shows the chip
        // extension. The run branch handles a chip without a tab by recording the layer change and
        // saving the key.
        chipInfo.tab?.also {
            activity?.findViewById<FrameLayout>(R.id.geoCallout)?.removeAllViews()
            selectedTab.value = it
            showChipExtension.value = true
        } ?: run {
            viewModel.analyticsManager.updateMapPlotConfigChange(key)
            viewModel.preference.selectedRadarLayerName = key
        }
        viewModel.trackAction(
            ActionModule.RADAR_BUBBLE,
            chipInfo.trackingName,
            "weather radar"
        )
    }
}
