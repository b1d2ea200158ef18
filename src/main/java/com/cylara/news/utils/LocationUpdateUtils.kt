package com.cylara.news.utils

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import com.google.android.gms.tasks.CancellationTokenSource
import com.cylara.news.dao.LocationDao

/**
 * Interface to define the LocationUpdate functionality.
 */
interface LocationUpdateUtils {
    /**
     * Requests location permission through the given launcher, then invokes callback.
     */
    fun requestPermission(
        context: Context, requestLocationPermission: ActivityResultLauncher<String>,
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
        callback: (LocationUpdateStatus) -> Unit,
    )

    /**
     * Empty companion, kept as an extension point for static-style members.
     */
    companion object
}
