/*
 * Handles the location permission answer. When permission is granted it shows loading and starts a
 * location fetch whose callback clears loading; when it is denied it just clears loading. Either
 * way the pending flag is cleared, so the location button handler then returns early until
 * something sets the flag again.
 */
package com.cylara.news.ui.forecast

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.MutableState
import com.cylara.news.viewmodel.LocationViewModel

internal class RadarPermissionResult(
    private val locationViewModel: LocationViewModel,
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
    private val isLoading: MutableState<Boolean>,
    private val permissionPending: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            isLoading.value = true
            locationViewModel.fetchLocationByTurnOn(context, launcher, RadarFetchLocationCallback(isLoading))
        } else {
            isLoading.value = false
        }
        permissionPending.value = false
    }
}
