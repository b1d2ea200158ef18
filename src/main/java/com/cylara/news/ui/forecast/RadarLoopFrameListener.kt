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
    override fun invoke(maxIndex: Float, frameIndex: Float, prevFrame: Float) {
        // The map always follows the slider frame, before any loop-state bookkeeping.
        mapViewState.value?.wsiMap?.setActiveRasterLayerTilesFrame(frameIndex.toInt())

        // Looping is inferred only while not already flagged. Moving forward counts as looping,
        // and so does wrapping from the last frame back to 0. For example, with max 5, going from
        // 5 to 0 sets it, and going from 5 to 4 clears it.
        if (!isLoopingFrames.value) {
            if (prevFrame == 0f || prevFrame < maxIndex) {
                isLoopingFrames.value = frameIndex > prevFrame
            } else {
                isLoopingFrames.value = frameIndex == 0f
            }

        }

        // A repeated frame while loopFrameOne is set marks the end of one pass. If playback has
        // stopped, the map returns to a static current-time frame and both flags reset.
        if (loopFrameOne.value && (prevFrame == frameIndex)) {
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
            // This is reported on every repeated frame while loopFrameOne stays set, even during
            // playback.
            viewModel.analyticsManager.updateMapInteractionsConfigChange(
                    WeatherActionName.COMPLETE_RADAR,
                    rotationCompleteEvent
            )
        }
    }
}
