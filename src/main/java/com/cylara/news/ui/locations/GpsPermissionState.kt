package com.cylara.news.ui.locations

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat

class GpsPermissionState(val context: Context) {

    var callback: ((Boolean) -> Unit)? = null

    val hasLocationPermission = mutableStateOf(false)

    val isGpsEnabled = mutableStateOf(false)

    /**
     * State is read once on creation; call refreshPermissionState again after a permission result.
     */
    init {
        refreshPermissionState()
    }

    fun refreshPermissionState() {
        // Both coarse and fine location must be granted; either one alone leaves
        // hasLocationPermission false.
        hasLocationPermission.value = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        // isGpsEnabled is set from the background location check, not from whether location
        // services are on.
        isGpsEnabled.value = hasBackgroundLocationPermission(context)
    }
}
