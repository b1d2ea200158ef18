/*
 * Applies a time frame choice by storing it and mapping it to the map's past, past-and-future or
 * future display mode. It then resets the tiles to the current time and selects frame -1.
 */
package com.cylara.news.ui.forecast

import androidx.compose.runtime.MutableState
import com.cylara.news.ui.radar.TimeFrame
import com.wsi.mapsdk.map.WSIMapRasterLayerTimeDisplayMode
import com.wsi.mapsdk.map.WSIMapSelectMode
import com.wsi.mapsdk.map.WSIMapView

internal class RadarTimeFrameListener(
    private val selectedTimeFrame: MutableState<TimeFrame>,
    private val mapViewState: MutableState<WSIMapView?>
) : (TimeFrame) -> Unit {
    override fun invoke(mode: TimeFrame) {
        selectedTimeFrame.value = mode
        mapViewState.value?.wsiMap?.setActiveRasterLayerTimeDisplayMode(
                when (mode) {
                    TimeFrame.PAST -> WSIMapRasterLayerTimeDisplayMode.PAST
                    TimeFrame.BOTH -> WSIMapRasterLayerTimeDisplayMode.PAST_FUTURE
                    TimeFrame.FUTURE -> WSIMapRasterLayerTimeDisplayMode.FUTURE
                }
        )
        mapViewState.value?.wsiMap?.setActiveRasterLayerTilesTime(System.currentTimeMillis(), WSIMapSelectMode.FLOOR)

        mapViewState.value?.wsiMap?.setActiveRasterLayerTilesFrame(-1)
    }
}
