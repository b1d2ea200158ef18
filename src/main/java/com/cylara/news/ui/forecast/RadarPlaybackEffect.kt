/*
 * Reacts to each new set of loop times from the map. If playback is on, it moves the raster to the
 * current time and stops playback; otherwise it selects frame -1.
 */
package com.cylara.news.ui.forecast

import androidx.compose.runtime.MutableState
import com.wsi.mapsdk.map.WSIMapSelectMode
import com.wsi.mapsdk.map.WSIMapView
import com.wsi.mapsdk.map.WSIRasterLayerLoopTimes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun radarPlaybackEffect(
    loopFlow: Flow<WSIRasterLayerLoopTimes>,
    playing: MutableState<Boolean>,
    mapViewState: MutableState<WSIMapView?>
) {
    loopFlow.collectLatest {
        if (playing.value || false) {
            mapViewState.value?.wsiMap?.setActiveRasterLayerTilesTime(
                System.currentTimeMillis(),
                WSIMapSelectMode.FLOOR
            )
            // Clearing playing here means any new set of loop times that arrives during playback
            // ends it.
            playing.value = false
        } else {
            mapViewState.value?.wsiMap?.setActiveRasterLayerTilesFrame(-1)
        }
    }
}
