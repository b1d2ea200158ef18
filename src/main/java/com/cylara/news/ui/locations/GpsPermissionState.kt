package com.cylara.news.ui.locations

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.app.ActivityCompat
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.Priority
import com.cylara.news.extension.findActivity
import com.cylara.news.ui.ConfirmationDialog
import com.nbcuni.telemundostation.tlmd48.R

class GpsPermissionState(val context: Context) {

    var callback: ((Boolean) -> Unit)? = null

    val hasLocationPermission = mutableStateOf(false)

    val hasBackgroundPermission = mutableStateOf(false)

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
        // hasBackgroundPermission is set from the background location check, not from whether location
        // services are on.
        hasBackgroundPermission.value = hasBackgroundLocationPermission(context)
    }
}

/**
 * Composable function to handle the request of location-related permissions, including
 * ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION, and ACCESS_BACKGROUND_LOCATION.
 *
 * This function uses `ActivityResultContracts` to request permissions and handles
 * the different stages of permission requests, including showing rationales for permissions
 * and directing users to app settings if necessary.
 *
 * If only foreground location is granted, it will request background location permission if needed.
 *
 * @param requestKey An int used to trigger permission requests.
 * @param backgroundGranted Whether the background location has been granted.
 * @param onResult Callback invoked with the result of whether both the foreground and background location permissions were granted.
 */
@Composable
fun RequestLocationPermissions(
    requestKey: Int,
    backgroundGranted: Boolean = false,
    onResult: (Boolean) -> Unit
) {
    // Context for permission handling.
    val context = LocalContext.current
    // Null when the context does not wrap an Activity. The rationale check below dereferences it
    // with !!.
    val activity = context.findActivity()

    // State to handle rationales.
    val showForegroundRationale = remember { mutableStateOf(false) }
    val showBackgroundRationale = remember { mutableStateOf(false) }
    val showPermissionSettings = remember { mutableStateOf(false) }

    // Launcher specifically for background location permission (Android 10+).
    val backgroundPermissionLauncher = rememberLauncherForActivityResult(
        onResult = remember(onResult) {
            { granted: Boolean ->
                if (granted) {
                    onResult(true)
                } else {
                    // A denied background request goes to the settings dialog, not the rationale,
                    // because the system may no longer show its own prompt.
                    showPermissionSettings.setStateValue(true)
                }
            }
        },
        contract = ActivityResultContracts.RequestPermission()
    )

    val resultLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartIntentSenderForResult()
        ) {
            // Only RESULT_OK continues to the background check. If the user cancels the location
            // settings dialog, no dialog is shown and onResult is not called.
            if (it.resultCode == Activity.RESULT_OK) {
                checkBackgroundPermission(
                    backgroundGranted,
                    context,
                    onResult,
                    showBackgroundRationale,
                    showPermissionSettings
                )
            }
        }

    val foregroundPermissionsLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            val isCoarsePermissionEnabled =
                permissions[ACCESS_COARSE_LOCATION] == true
            // A missing key counts as not granted, because only an explicit true passes.
            val isFinePermissionEnabled =
                permissions[ACCESS_FINE_LOCATION] == true

            // If both coarse and fine permissions are granted, handle background permissions if needed.
            if (!backgroundGranted && isCoarsePermissionEnabled && isFinePermissionEnabled) {
                // This branch checks background access on API 29 and above. On older versions both
                // foreground grants report true directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // check if Android version >= 10 (Q).
                    // An earlier settings dialog is closed before the location settings check, so
                    // it cannot stay on screen behind the system resolution dialog.
                    showPermissionSettings.value = false
                    if (!hasBackgroundLocationPermission(context))
                        // Device location settings are checked first. The background step runs
                        // only after they pass, either directly or through resultLauncher with
                        // RESULT_OK.
                        enableLocationRequest(
                            context,
                            onResolvable = { request ->
                                resultLauncher.launch(request)
                            },
                            action = {
                                checkBackgroundPermission(
                                    backgroundGranted,
                                    context,
                                    onResult,
                                    showBackgroundRationale,
                                    showPermissionSettings
                                )
                            }
                        )
                    else
                        onResult.invoke(true)
                } else {
                    onResult.invoke(true)
                }
            } else {
                // This branch is also taken when backgroundGranted is true but a foreground
                // permission was denied. The rationale check comes first, so without a rationale
                // the settings dialog wins over reporting true.
                when {
                    // If no rationale should be shown, offer to open the app settings.
                    !ActivityCompat.shouldShowRequestPermissionRationale(
                        activity!!,
                        ACCESS_COARSE_LOCATION
                    ) ->
                        showPermissionSettings.value = true

                    // Background location was already granted.
                    backgroundGranted -> onResult.invoke(true)

                    else -> showForegroundRationale.value = true
                }
            }
        }

    // Requests the permissions whenever the request key changes.
    LaunchedEffect(requestKey) {
        // This runs on the first composition and again each time requestKey changes. Passing the
        // same key twice does not ask again.
        when {
            // If either coarse or fine is missing, both are requested together, so the result map
            // always holds both keys.
            ContextCompat.checkSelfPermission(context, ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED -> {
                foregroundPermissionsLauncher.launch(arrayOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION))
            }
            // Background location was already granted.
            backgroundGranted -> {
                // Notify that all required location permissions are granted.
                onResult(true)
            }
            // Check if background access is required (Android Q and above).
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                // The checks above mean this is reached only with both foreground permissions
                // held, backgroundGranted false, and API 29 or higher.
                enableLocationRequest(
                    context,
                    onResolvable = { request ->
                        resultLauncher.launch(request)
                    },
                    action = {
                        checkBackgroundPermission(
                            backgroundGranted,
                            context,
                            onResult,
                            showBackgroundRationale,
                            showPermissionSettings
                        )
                    }
                )
            }
            // Below API 29 foreground access is all there is to hold.
            else -> onResult(true)
        }
    }

    // Show a rationale if foreground location permission is denied.
    if (showForegroundRationale.value) {
        // Dismissing clears the flag before reporting false, so the dialog is not shown again on
        // the next recomposition.
        val onDismiss = remember(onResult) { { showForegroundRationale.value = false; onResult(false) } }
        ConfirmationDialog(
            stringResource(id = R.string.location_permission_rationale_title),
            stringResource(id = R.string.background_location_permission_rationale),
            stringResource(id = R.string.configuration),
            stringResource(id = R.string.cancel),
            onDismiss = onDismiss,
            onConfirm = {
                showForegroundRationale.value = false
                foregroundPermissionsLauncher.launch(arrayOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION))
            }
        )
    }

    // Show a rationale if background location permission is denied.
    if (showBackgroundRationale.value) {
        // Cancelling the background rationale reports false even though foreground location is
        // already granted.
        val onDismiss = remember(onResult) { { showBackgroundRationale.value = false; onResult(false) } }
        ConfirmationDialog(
            stringResource(id = R.string.location_permission_rationale_title),
            stringResource(id = R.string.background_location_permission, stringResource(id = R.string.allow_all_the_time)),
            stringResource(id = R.string.configuration),
            stringResource(id = R.string.cancel),
            onDismiss = onDismiss,
            onConfirm = {
                showBackgroundRationale.value = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // ACCESS_BACKGROUND_LOCATION only exists from API 29. Below that, confirming
                    // just closes the dialog and calls nothing.
                    backgroundPermissionLauncher.launch(
                        ACCESS_BACKGROUND_LOCATION
                    )
                }
            }
        )
    }

    // Directs the user to app settings if required.
    if (showPermissionSettings.value) {
        // Dismissing this dialog reports false, while confirming reports nothing. The outcome is
        // only known when the caller asks again with a new requestKey after the user returns from
        // settings.
        val onDismiss = remember(onResult) { { showPermissionSettings.setStateValue(false); onResult(false) } }
        ConfirmationDialog(
            stringResource(id = R.string.location_permission_rationale_title),
            stringResource(id = R.string.background_location_permission, stringResource(id = R.string.allow_all_the_time)),
            stringResource(id = R.string.configuration),
            stringResource(id = R.string.cancel),
            onDismiss = onDismiss,
            onConfirm = {
                showPermissionSettings.setStateValue(false)
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The "package" scheme with this app's package name opens this app's details
                    // page, not the general settings list.
                    data = Uri.fromParts("package", context.packageName, null)
                }
                context.startActivity(intent)
            }
        )
    }
}

/**
 * Set the provided [MutableState] value to the given [value].
 *
 * @param value The new value to set in the state.
 */
private fun MutableState<Boolean>.setStateValue(value: Boolean) {
    this.value = value
}

/**
 * If background location has not been granted and the device is running Android Q (API level 29) or higher,
 * shows the rationale dialog when background location is not yet held; otherwise reports success.
 *
 * @param backgroundGranted Boolean flag indicating if background location has been granted.
 * @param context The Android context in which the permission is checked; must be an activity.
 * @param onResult Callback to return the permission result (true if granted).
 * @param showBackgroundRationale State for showing the rationale dialog for background location.
 * @param showPermissionSettings State for showing the permission settings dialog.
 */
private fun checkBackgroundPermission(
    backgroundGranted: Boolean,
    context: Context,
    onResult: (Boolean) -> Unit,
    showBackgroundRationale: MutableState<Boolean>,
    showPermissionSettings: MutableState<Boolean>
) {
    if (!backgroundGranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // The cast needs an Activity context. A wrapped context such as a ContextThemeWrapper
        // throws ClassCastException here, unlike findActivity() in the caller.
        val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(
            context as Activity,
            ACCESS_BACKGROUND_LOCATION
        )
        // While background location is not held, the rationale dialog is shown so that it gets
        // requested. Success is reported only when it is already held.
        if (showRationale || !hasBackgroundLocationPermission(context)) {
            showBackgroundRationale.value = true
        } else {
            showPermissionSettings.setStateValue(false)
            onResult.invoke(true)
        }
    } else {
        showPermissionSettings.setStateValue(false)
        onResult.invoke(true)
    }
}

/**
 * Checks whether the device location settings satisfy a high-accuracy location request.
 * If they do, `action` is invoked; if they can be fixed by the user, a resolution request is passed to `onResolvable`.
 *
 * @param context The context used to reach the location settings client.
 * @param onResolvable A callback that is invoked when further resolution is needed (e.g., showing a settings dialog).
 * @param action A callback that is invoked when the location settings are satisfied.
 */
fun enableLocationRequest(
    context: Context,
    onResolvable: (IntentSenderRequest) -> Unit,
    action: () -> Unit
) {
    // Creates a location request with a high priority and a 10 second interval.
    val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000L).build()

    //  Creates a location settings request using the location request.
    val locationSettingsRequestBuilder = LocationSettingsRequest.Builder()
        .addLocationRequest(locationRequest)

    // Checks if the device's location settings are satisfied.
    LocationServices.getSettingsClient(context)
        .checkLocationSettings(locationSettingsRequestBuilder.build())
        .apply {
            addOnSuccessListener {
                action.invoke()
            }
            addOnFailureListener {
                // Any failure from the settings check is cast to ApiException, so a failure of
                // another exception type throws here instead of being ignored.
                when ((it as ApiException).statusCode) {
                    // Neither callback runs here, so the caller gets no result when the device
                    // settings cannot be fixed.
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> { /* Location settings are not satisfied, and unable to fix */ }

                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        // Shows a dialog to resolve location settings issues.
                        val resolvable = it as ResolvableApiException
                        // The resolution PendingIntent is wrapped so the
                        // StartIntentSenderForResult launcher can show the system dialog that
                        // turns on location.
                        onResolvable.invoke(IntentSenderRequest.Builder(resolvable.resolution).build())
                    }
                }
            }
        }
}

/**
 * Always false below API 29, where this permission does not exist.
 */
fun hasBackgroundLocationPermission(context: Context) =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            ContextCompat.checkSelfPermission(
                context,
                ACCESS_BACKGROUND_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
