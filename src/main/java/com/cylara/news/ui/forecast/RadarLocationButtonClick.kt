/*
 * Click handler for the radar location button. It always logs the click to analytics, then acts
 * only while a permission request is marked pending. In that case it clears loading, and if fine
 * location is already granted it starts a location fetch with loading shown and clears the pending
 * flag.
 */
package com.cylara.news.ui.forecast

import android.Manifest
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.MutableState
import com.cylara.news.extension.hasPermission
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.viewmodel.MapViewModel

internal class RadarLocationButtonClick(
    private val mapViewModel: MapViewModel,
    private val isLoading: MutableState<Boolean>,
    private val context: Context,
    private val locationViewModel: LocationViewModel,
    private val launcher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
    private val permissionPending: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        mapViewModel.analyticsManager.trackLocationButtonClick()

        if (!permissionPending.value) return
        // Loading stays false when fine location is not granted.
        isLoading.value = false

        if (context.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            isLoading.value = true
            locationViewModel.fetchLocationByTurnOn(context, launcher, RadarFetchLocationCallback(isLoading))
            permissionPending.value = false
        }
    }
}
