/*
 * Connects two view models to the interactive radar card. The location view model supplies the
 * lifecycle owner, preferences, analytics manager and configuration. The map view model supplies
 * the current title and layer index and receives each change back.
 */
package com.cylara.news.ui.forecast

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.viewmodel.MapViewModel

@Composable
fun Radar(
    modifier: Modifier,
    locationViewModel: LocationViewModel,
    mapViewModel: MapViewModel
) {
    // The title and layer index are read through .value as snapshots. The card reports changes
    // through its callbacks, which pass them to mapViewModel.
    InteractiveRadarCard(
        modifier = modifier,
        lifecycleOwner = locationViewModel,
        useSharedViewPool = true,
        preferences = locationViewModel.weatherPreferences,
        analyticsManager = locationViewModel.analyticsManager,
        configuration = locationViewModel.configuration,
        toolBarTitle = mapViewModel.toolbarTitleStringRes.value,
        layerIndex = mapViewModel.layerIndex.value,
        onMapReady = {
            mapViewModel.onMapReady(it)
        },
        onToolbarTitleStringResChange = {
            mapViewModel.updateToolbarTitle(it)
        },
        onLayerIndexChange = {
            mapViewModel.updateLayerIndex(it)
        }
    )
}
