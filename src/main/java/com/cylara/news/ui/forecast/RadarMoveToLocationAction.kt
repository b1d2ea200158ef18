/*
 * Centers the map on the current location when that location passes isTwcLocation1. A null current
 * location, or one that does not pass, shows the location change alert instead of moving the
 * camera.
 */
package com.cylara.news.ui.forecast

import androidx.compose.runtime.MutableState
import com.cylara.news.model.room.isTwcLocation1
import com.cylara.news.viewmodel.LocationViewModel
import com.wsi.mapsdk.map.WSIMapView

internal class RadarMoveToLocationAction(
    private val viewModel: LocationViewModel,
    private val mapView: MutableState<WSIMapView?>,
    private val showLocationChangeAlert: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (viewModel.currentLocation?.isTwcLocation1() == true) {
            mapView.value?.wsiMap?.moveCamera(viewModel.buildCameraPosition(viewModel.currentLocation!!))
        } else {
            showLocationChangeAlert.value = true
        }
    }
}
