/*
 * Runs when the radar map view is ready. It publishes the view into shared state, wires the map
 * and callout delegates, and passes the stored location to updateMapLocation. It then prepares
 * layers and the modes supported by the active raster layer. The camera listener reads the
 * published state, so it stays inert until this runs.
 */
package com.cylara.news.ui.forecast

import android.app.Activity
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import com.cylara.news.model.room.Location
import com.cylara.news.ui.radar.NbcGeoCallOutView
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.viewmodel.MapViewModel
import com.nbcuni.telemundostation.tlmd48.R
import com.wsi.mapsdk.map.WSIMapView
import com.wsi.mapsdk.markers.WSIMarkerView
import kotlin.jvm.internal.Ref

// When map is ready
internal class RadarOnMapReady(
    private val mapViewModel: MapViewModel,
    private val activity: Activity?,
    private val locationRef: Ref.ObjectRef<Location?>,
    private val mapViewState: MutableState<WSIMapView?>,
    private val markerRef: Ref.ObjectRef<WSIMarkerView?>,
    private val locationViewModel: LocationViewModel
) : (WSIMapView) -> Unit {
    override fun invoke(view: WSIMapView) {
        mapViewState.value = view
        view.wsiMap.setDelegate(mapViewModel.wsiMapDelegateManager)
        activity?.let {
            val geoCallout = it.findViewById<FrameLayout>(R.id.geoCallout)
            // The callout delegate is set only when an activity exists and it contains the
            // geoCallout frame.
            geoCallout?.let { view.setDelegate(NbcGeoCallOutView(it)) }
        }
        updateMapLocation(mapViewState, markerRef, locationViewModel, locationRef.element)
        mapViewModel.prepareLayers(view.wsiMap)
        mapViewModel.prepareSupportedModes(view.wsiMap.activeRasterLayer)
    }
}
