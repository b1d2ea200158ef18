/*
 * Implements LocationUpdateUtils on the fused location provider. startUpdates and stopUpdates
 * register and remove periodic updates, which arrive as broadcasts at
 * LocationUpdatesBroadcastReceiver. requestPermission checks the device location settings against
 * the same request and launches the system resolution dialog when one is offered. fetchLocation
 * asks for a single current fix. The request, PendingIntent and client are each built lazily once
 * per instance, so stopUpdates removes the very PendingIntent that startUpdates registered.
 */
package com.cylara.news.alerts

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.location.Location
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.cylara.news.dao.LocationDao
import com.cylara.news.utils.LocationUpdateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

@StabilityInferred(parameters = 0)
class WeatherLocationUpdateUtils(context: Context) : LocationUpdateUtils {

    /**
     * Besides the timing, an update must also lie at least 1000 m from the previous one.
     * setWaitForAccurateLocation holds back the first delivery until a high-accuracy fix is
     * available.
     */
    private val locationRequest by lazy {
        // Every fifteen minutes, at least one second apart
        LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 900_000L)
            .setWaitForAccurateLocation(true)
            .setMinUpdateIntervalMillis(1000L)
            .setGranularity(0)
            .setMinUpdateDistanceMeters(1000f)
            .build()
    }

    // Reuse the PendingIntent if we already have it.
    private val locationPendingIntent by lazy {
        // The action must match the string LocationUpdatesBroadcastReceiver checks, or that
        // receiver ignores the broadcast.
        val intent = Intent(context, LocationUpdatesBroadcastReceiver::class.java)
        intent.action = "com.cylara.news.weather.backgroundlocationupdates.action.PROCESS_UPDATES"
        // The same context, request code and intent yield a matching PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes its extras. FLAG_MUTABLE lets the provider attach the
        // location results that LocationResult.hasResult looks for.
        PendingIntent.getBroadcast(
                context,
                341,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
    }

    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }

    override fun stopUpdates() {
        Timber.d("========> Removing requesting location")
        // Removal succeeds only because this is the same lazy instance passed to
        // requestLocationUpdates.
        fusedLocationClient.removeLocationUpdates(locationPendingIntent)
    }

    override fun startUpdates() {
        Timber.d("========> Requesting location")
        fusedLocationClient.requestLocationUpdates(locationRequest, locationPendingIntent)
    }

    override fun requestPermission(
        context: Context,
        intentSenderRequest: ActivityResultLauncher<IntentSenderRequest>,
        onLocationEnabled: () -> Unit,
    ) {

        // Checking against locationRequest means the settings must allow the same high-accuracy
        // updates that startUpdates will ask for.
        LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .build()
            .let { settingsRequest ->
                LocationServices.getSettingsClient(context)
                    .checkLocationSettings(settingsRequest)
                    .apply {
                        addOnSuccessListener {
                            // Location settings already satisfy the request, so the caller
                            // continues directly.
                            onLocationEnabled()
                        }
                        addOnFailureListener { exception: Exception ->

                            val statusCode = (exception as? ApiException)?.statusCode

                            if (statusCode ==
                                LocationSettingsStatusCodes.RESOLUTION_REQUIRED
                            ) {
                                // Only the caller's launcher receives the dialog's outcome; this
                                // method never learns whether the user turned location on.
                                try {
                                    // Ask the user to turn on location through the settings dialog
                                    intentSenderRequest.launch(
                                        IntentSenderRequest
                                            .Builder((exception as ResolvableApiException).resolution)
                                            .build()
                                    )
                                } catch (sendEx: IntentSender.SendIntentException) {
                                    // Ignore the error.
                                }
                            }
                        }
                    }
            }
    }

    override fun fetchLocation(
        locationDao: LocationDao,
        cancellationTokenSource: CancellationTokenSource,
        callback: (Location) -> Unit,
    ) {
        // The caller's token source can cancel this one-shot request before it completes.
        fusedLocationClient.getCurrentLocation(
            Priority.PRIORITY_HIGH_ACCURACY,
            cancellationTokenSource.token
        ).apply {
            addOnSuccessListener {
                // The callback runs on an IO thread, not the main thread, so UI work needs a
                // thread switch. The token source is cancelled only after the callback returns.
                CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
                    callback(it)
                    cancellationTokenSource.cancel()
                }
            }
            addOnFailureListener {
                callback
            }

        }
    }
}
