/*
 * Answers location questions for the weather features. It checks permissions and provider
 * availability, and builds Location records for a saved placeholder, a test entry and a configured
 * default. It also fetches fixes from the fused location provider. getLastLocationAsync stores the
 * provider client in locationClient and getCurrentLocationAsync reuses it, so a current fix is
 * only requested after a last-location call has opened a client.
 */
package com.cylara.news.core.utils

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.Build

import com.cylara.news.model.room.Location
import com.cylara.news.network.model.config.DefaultLocation
import com.cylara.news.utils.LocationHelper
import com.cylara.news.utils.LocationUpdateUtils
import com.cylara.news.utils.PermissionUtils
import com.nbcuni.telemundostation.tlmd48.R

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationToken
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.tasks.asDeferred
import timber.log.Timber

class WeatherLocationHelper : LocationHelper {

    private var locationClient: FusedLocationProviderClient? = null

    override fun isLocationEnabled(context: Context): Boolean {
        // A missing service gives false. Each provider check is caught on its own, so a failure in
        // one does not hide the other, and fine permission is also required.
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
        val gpsEnabled = try {
            lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ex: Exception) {
            Timber.w(ex, "GPS provider not permitted")
            false
        }
        val networkEnabled = try {
            lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (ex: Exception) {
            Timber.w(ex, "Network provider not permitted")
            false
        }
        return hasFineLocationPermission(context) && (gpsEnabled || networkEnabled)
    }

    override fun createSavedLocation(context: Context): Location {
        return Location("TwcLocation 1", 0, 0.0, 0.0, context.getString(R.string.your_location), "", "", "", false,false,false,false, isEnabled = false, canDelete = false, locationType = "saved", 0L)
    }

    override fun hasBackgroundLocationPermission(context: Context): Boolean {
        // Background location became its own permission only in Android Q; on older versions, fine
        // location permission stands in for it.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        } else {
            hasFineLocationPermission(context)
        }
    }

    /**
     * Requires both background permission and isLocationEnabled, which in turn needs fine
     * permission and an enabled provider.
     */
    override fun canUseLocation(context: Context) =
        hasBackgroundLocationPermission(context) && isLocationEnabled(context = context)

    override fun hasFineLocationPermission(context: Context) = PermissionUtils.hasPermission(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    override fun createTestLocation(): Location =
        Location("Test Location 0", 2, -69.13, 13.61, "Antarctica", "999999", "", "AR", true, true, true, false, isEnabled = true, canDelete = false, locationType = "saved", 0L)

    override fun createLocationFromDefault(defaultLocation: DefaultLocation?): Location {
        // A null default gives coordinates of 0.0 and an empty name and postal code.
        return Location("TwcLocation 2", 1, defaultLocation?.latitude ?: 0.0, defaultLocation?.longitude ?: 0.0,  defaultLocation?.name ?: "", defaultLocation?.postalCode ?: "", "", "", false,false,false,true, isEnabled = true, canDelete = false, locationType = "saved", 0L)
    }

    override fun requestLocationUpdates(
        context: Context,
        locationUpdateUtils: LocationUpdateUtils
    ) {
        if (isLocationEnabled(context) && hasFineLocationPermission(context)) {
            // Updates are restarted by stopping and then starting them; nothing happens when
            // location is off or not permitted.
            locationUpdateUtils.stopUpdates()
            locationUpdateUtils.startUpdates()
        }
    }

    /**
     * The last known fix, or null without fine location permission.
     */
    override fun getLastLocationAsync(context: Context): Deferred<android.location.Location?> {
        if (!hasFineLocationPermission(context)) return CompletableDeferred(null)
        // Using the application context keeps the client from holding on to a shorter-lived
        // context that the caller passes in.
        val client = LocationServices.getFusedLocationProviderClient(context.applicationContext)
        locationClient = client
        // The task can complete with null when the provider has no cached fix.
        return client.lastLocation.asDeferred()
    }

    /**
     * A fresh fix from the client that getLastLocationAsync opened; null when none was opened.
     */
    override fun getCurrentLocationAsync(cancellationToken: CancellationToken?): Deferred<android.location.Location?> {
        val client = locationClient ?: return CompletableDeferred(null)
        // Requests a single fix at balanced power accuracy; the optional token lets the caller
        // cancel the request.
        return client.getCurrentLocation(Priority.PRIORITY_BALANCED_POWER_ACCURACY, cancellationToken).asDeferred()
    }
}
