package com.cylara.news.utils

import android.content.Context
import android.location.Location
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.tasks.CancellationTokenSource
import com.cylara.news.dao.LocationDao

/**
 * Interface to define the LocationUpdate functionality.
 */
interface LocationUpdateUtils {
    /**
     * Asks through the given launcher to turn location on, then invokes callback.
     */
    fun requestPermission(
        context: Context, requestLocationPermission: ActivityResultLauncher<IntentSenderRequest>,
        callback: () -> Unit,
    )

    /**
     * Starts location updates.
     */
    fun startUpdates()

    /**
     * Stops location updates.
     */
    fun stopUpdates()

    /**
     * Fetches the current location and passes the result to [callback].
     */
    fun fetchLocation(
        dao: LocationDao,
        source: CancellationTokenSource,
        callback: (Location) -> Unit,
    )

    /**
     * Empty companion, kept as an extension point for static-style members.
     */
    companion object
}
