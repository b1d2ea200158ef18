/*
 * Responds when the map's active raster layer changes by updating the Compose states the radar
 * screen shares. It resolves the displayed radar name and picks a time display mode from whether
 * the layer has past and future data. It then stops animation and resets the layer to static
 * display at the current time before marking the layer ready.
 */
package com.cylara.news.ui.forecast

import androidx.compose.runtime.MutableState
import com.cylara.news.network.model.config.Radars
import com.cylara.news.ui.radar.TimeFrame
import com.cylara.news.viewmodel.MapViewModel
import com.wsi.mapsdk.map.WSIMapDelegate
import com.wsi.mapsdk.map.WSIMapRasterLayer
import com.wsi.mapsdk.map.WSIMapRasterLayerDataDisplayMode
import com.wsi.mapsdk.map.WSIMapRasterLayerTimeDisplayMode
import com.wsi.mapsdk.map.WSIMapSelectMode
import com.wsi.mapsdk.map.WSIMapView

// WSI Map Delegate
class RadarWsiMapDelegate(
    private val mapViewModel: MapViewModel,
    private val radarName: MutableState<String>,
    private val defaultRadarName: String,
    private val mapViewState: MutableState<WSIMapView?>,
    private val timeFrame: MutableState<TimeFrame>,
    private val isAnimating: MutableState<Boolean>,
    private val isLayerReady: MutableState<Boolean>
) : WSIMapDelegate {
    override fun onActiveRasterLayerChanged(layer: WSIMapRasterLayer?) {
        // The name comes from the configured radar option matching the layer name; a null layer,
        // null options or no match all fall back to defaultRadarName.
        radarName.value = mapViewModel.getRadarOptions()?.firstOrNull { it: Radars ->
            it.name == layer?.name
        }?.name ?: defaultRadarName

        // A layer with both past and future data gets PAST_FUTURE and BOTH; a layer with neither,
        // or a null layer, leaves the mode and time frame unchanged.
        if (layer?.hasPast() == true && layer.hasFuture()) {
            mapViewState.value?.wsiMap?.setActiveRasterLayerTimeDisplayMode(WSIMapRasterLayerTimeDisplayMode.PAST_FUTURE)
            timeFrame.value = TimeFrame.BOTH
        } else if (layer?.hasPast() == true) {
            mapViewState.value?.wsiMap?.setActiveRasterLayerTimeDisplayMode(WSIMapRasterLayerTimeDisplayMode.PAST)
            timeFrame.value = TimeFrame.PAST
        } else if (layer?.hasFuture() == true) {
            mapViewState.value?.wsiMap?.setActiveRasterLayerTimeDisplayMode(WSIMapRasterLayerTimeDisplayMode.FUTURE)
            timeFrame.value = TimeFrame.FUTURE
        }
        isAnimating.value = false

        mapViewState.value?.wsiMap?.setActiveRasterLayerDataDisplayMode(WSIMapRasterLayerDataDisplayMode.STATIC)
        val mapView = mapViewState.value
        mapView?.wsiMap?.setActiveRasterLayerTilesTime(System.currentTimeMillis(), WSIMapSelectMode.FLOOR)
        mapView?.wsiMap?.setActiveRasterLayerTilesFrame(-1)
        isLayerReady.value = true
    }
}
