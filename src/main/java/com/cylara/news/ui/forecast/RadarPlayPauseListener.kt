/*
 * Applies a play or pause toggle by storing the new playing state. Only if a map view exists does
 * it report play or pause with the selected time frame's tracking value. It then switches the
 * raster layer between looping and static display.
 */
package com.cylara.news.ui.forecast

import androidx.compose.runtime.MutableState
import com.cylara.news.analytics.adobe.WeatherActionName
import com.cylara.news.ui.radar.TimeFrame
import com.cylara.news.viewmodel.MapViewModel
import com.wsi.mapsdk.map.WSIMapRasterLayerDataDisplayMode
import com.wsi.mapsdk.map.WSIMapView

internal class RadarPlayPauseListener(
    private val viewModel: MapViewModel,
    private val playing: MutableState<Boolean>,
    private val mapViewState: MutableState<WSIMapView?>,
    private val selectedTimeFrame: MutableState<TimeFrame>
) : (Boolean) -> Unit {
    override fun invoke(play: Boolean) {
        playing.value = play
        // With no map view, the playing state still changes but nothing is tracked and the display
        // mode stays as it was.
        mapViewState.value?.wsiMap?.let { map ->
            val isPlaying = playing.value
            val playEvent = selectedTimeFrame.value.trackingValue.value
            viewModel.analyticsManager.updateMapInteractionsConfigChange(
                    if (isPlaying) WeatherActionName.PLAY_RADAR else WeatherActionName.PAUSE_RADAR,
                    playEvent
            )
            map.setActiveRasterLayerDataDisplayMode(
                    if (isPlaying) {
                        WSIMapRasterLayerDataDisplayMode.LOOPING
                    } else {
                        WSIMapRasterLayerDataDisplayMode.STATIC
                    }
            )
        }
    }
}
