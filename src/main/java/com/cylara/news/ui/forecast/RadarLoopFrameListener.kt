package com.cylara.news.ui.forecast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.cylara.news.analytics.adobe.WeatherActionName
import com.cylara.news.ui.radar.TimeFrame
import com.cylara.news.viewmodel.MapViewModel
import com.wsi.mapsdk.map.WSIMapRasterLayerDataDisplayMode
import com.wsi.mapsdk.map.WSIMapSelectMode
import com.wsi.mapsdk.map.WSIMapView

internal class RadarLoopFrameListener(
    private val playing: State<Boolean?>,
    private val viewModel: MapViewModel,
    private val mapViewState: MutableState<WSIMapView?>,
    private val isLoopingFrames: MutableState<Boolean>,
    private val loopFrameOne: MutableState<Boolean>,
    private val selectedTimeFrame: MutableState<TimeFrame>
) : (Float, Float, Float) -> Unit {
    override fun invoke(maxIndex: Float, frameIndex: Float, nowIndex: Float) {
        // The map always follows the slider frame, before any loop-state bookkeeping.
        mapViewState.value?.wsiMap?.setActiveRasterLayerTilesFrame(frameIndex.toInt())

        // Looping is inferred only while not already flagged. A frame past the now frame counts as
        // looping; when the now frame is the last one, only frame 0 does. For example, with max 5
        // and the now frame at 5, frame 0 sets it, and frame 4 clears it.
        if (!isLoopingFrames.value) {
            if (nowIndex == 0f || nowIndex < maxIndex) {
                isLoopingFrames.value = frameIndex > nowIndex
            } else {
                isLoopingFrames.value = frameIndex == 0f
            }

        }

        // Reaching the now frame while loopFrameOne is set marks the end of one pass. If playback has
        // stopped, the map returns to a static current-time frame and both flags reset.
        if (loopFrameOne.value && (nowIndex == frameIndex)) {
            if (playing.value != true) {
                if (isLoopingFrames.value) {
                    isLoopingFrames.value = false
                    loopFrameOne.value = false
                    mapViewState.value?.wsiMap?.setActiveRasterLayerDataDisplayMode(
                            WSIMapRasterLayerDataDisplayMode.STATIC
                    )
                    mapViewState.value?.wsiMap?.setActiveRasterLayerTilesTime(
                            System.currentTimeMillis(),
                            WSIMapSelectMode.FLOOR
                    )
                }
            }

            // Track event when radar completes one full rotation
            val rotationCompleteEvent = selectedTimeFrame.value.trackingValue.value
            // This is reported on every call at the now frame while loopFrameOne stays set, even during
            // playback.
            viewModel.analyticsManager.updateMapInteractionsConfigChange(
                    WeatherActionName.COMPLETE_RADAR,
                    rotationCompleteEvent
            )
        }
    }
}
