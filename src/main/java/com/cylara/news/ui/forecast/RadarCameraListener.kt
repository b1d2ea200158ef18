/*
 * Reacts to each camera move of the radar map: it sends the new center to the lightning location,
 * recomputes whether the view sits on the stored location, and may store the camera position in
 * the location view model. It does nothing until the map view state has been filled.
 */
package com.cylara.news.ui.forecast

import androidx.compose.runtime.MutableState
import com.cylara.news.dao.roundCoordinate
import com.cylara.news.model.room.Location
import com.cylara.news.model.room.isTwcLocation1
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.wsimap.CameraListener
import com.wsi.mapsdk.map.WSIMapView
import kotlin.jvm.internal.Ref

class RadarCameraListener(
    private val mapViewState: MutableState<WSIMapView?>,
    private val locationRef: Ref.ObjectRef<Location?>,
    private val locationViewModel: LocationViewModel,
    private val isCurrentLocation: MutableState<Boolean>
) : CameraListener {
    override fun onCameraChanged() {
        mapViewState.value?.let { view ->
            val cameraPosition = view.wsiMap.getCameraPosition()
            val target = cameraPosition.getTarget()
            WSIMapView.setLightningLocation(target.getLatitude(), target.getLongitude())

            // Rounded target coordinates and zoom must equal the stored location exactly, and it
            // must pass isTwcLocation1; no stored location gives false.
            val isValid = locationRef.element?.let {
                it.isTwcLocation1() && it.latitude == roundCoordinate(target.latitude) && it.longitude == roundCoordinate(target.longitude) && cameraPosition.getZoom() == locationViewModel.defaultZoom
            } ?: false

            isCurrentLocation.value = isValid

            // Save camera position unless it is at 0,0
            if (cameraPosition.getTarget().latitude != 0.0 && cameraPosition.getTarget().longitude != 0.0) {
                locationViewModel.cameraPosition = cameraPosition
            }
        }
    }
}
