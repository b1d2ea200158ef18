/*
 * Suspends while collecting the repository's location flow. For each location it stores the
 * location in the shared ref, ends the picker's loading state and moves the map to that location.
 */
package com.cylara.news.ui.forecast

import androidx.compose.runtime.MutableState
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import com.cylara.news.model.room.Location
import com.cylara.news.viewmodel.LocationViewModel
import com.wsi.mapsdk.map.WSIMapView
import com.wsi.mapsdk.markers.WSIMarkerView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collectLatest

internal suspend fun radarLocationEffect(
    viewModel: LocationViewModel,
    location: Ref.ObjectRef<Location?>,
    isLocationPickerLoadingLocation: MutableState<Boolean>,
    mapView: MutableState<WSIMapView?>,
    selectedMarker: Ref.ObjectRef<WSIMarkerView?>
) {
    // The flow is wrapped as LiveData and turned back into a flow. collectLatest cancels the
    // previous block if it is still suspended when a newer location arrives.
    viewModel.weatherRepository.locationFlowView.asLiveData().asFlow().collectLatest {
        location.element = it
        isLocationPickerLoadingLocation.value = false
        updateMapLocation(mapView, selectedMarker, viewModel, it)
    }
}
