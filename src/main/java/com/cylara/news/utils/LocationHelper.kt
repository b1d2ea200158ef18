/*
 * Gathers the location checks, permission queries, stored-location builders and device-fix
 * requests behind one interface. Two Location types appear here: the app's stored Location model
 * and android.location.Location for device fixes.
 */
package com.cylara.news.utils

import android.content.Context
import com.google.android.gms.tasks.CancellationToken
import kotlinx.coroutines.Deferred
import com.cylara.news.model.room.Location
import com.cylara.news.network.model.config.DefaultLocation

/**
 * Location permissions, settings and the built-in weather locations.
 */
interface LocationHelper {
    fun isLocationEnabled(context: Context): Boolean
    fun createSavedLocation(context: Context): Location
    fun hasBackgroundLocationPermission(context: Context): Boolean
    fun canUseLocation(context: Context): Boolean
    fun hasFineLocationPermission(context: Context): Boolean
    fun createTestLocation(): Location
    fun createLocationFromDefault(defaultLocation: DefaultLocation?): Location
    fun requestLocationUpdates(context: Context, locationUpdateUtils: LocationUpdateUtils)
    /**
     * Both async methods yield a Deferred with a nullable result, so callers must handle null
     * after await.
     */
    fun getLastLocationAsync(context: Context): Deferred<android.location.Location?>
    fun getCurrentLocationAsync(cancellationToken: CancellationToken?): Deferred<android.location.Location?>
}
