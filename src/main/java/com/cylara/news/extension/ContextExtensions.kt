/*
 * Context helpers that read the form factor, night mode and orientation, walk wrapper chains to
 * the hosting Activity, and check location permissions and location settings. hasLocationAccess
 * combines both location checks. It is true only when coarse or fine permission is granted and
 * isLocationServiceEnabled finds some location source on.
 */
package com.cylara.news.extension

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.LocationManager
import android.provider.Settings
import com.nbcuni.telemundostation.tlmd48.R

fun Context.isTablet() = resources.getBoolean(R.bool.isATablet)

/**
 * A null resources or configuration falls to the else branch and reads as light mode.
 * UI_MODE_NIGHT_NO and undefined also give false.
 */
fun Context.isDarkMode(): Boolean = when (this.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
    Configuration.UI_MODE_NIGHT_YES -> true
    else -> false
}

fun Context.isLandscape(): Boolean {
    val orientation = resources.configuration.orientation
    return orientation == Configuration.ORIENTATION_LANDSCAPE
}

/**
 * A tablet held in landscape. Unlike isTablet() it changes with the orientation, so it is read
 * again after a configuration change.
 */
val Context.isLargeScreen: Boolean
    get() = isTablet() && isLandscape()

fun Context.findActivity(): Activity? {
    var context: Context? = this
    // Unwraps ContextWrapper layers, such as a themed wrapper around an Activity, until an
    // Activity appears. Reaching a context that is not a wrapper ends the loop with null.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

fun Context.hasPermission(permission: String): Boolean {
    return checkSelfPermission(
        permission,
    ) == PackageManager.PERMISSION_GRANTED
}

fun Context.isLocationServiceEnabled(): Boolean {
    val lm: LocationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val gpsEnabled = lm.isProviderEnabled(
        LocationManager.GPS_PROVIDER,
    )
    val networkEnabled = lm.isProviderEnabled(
        LocationManager.NETWORK_PROVIDER,
    )
    // Stays 0 when the setting is missing, and 0 counts as off in the check below.
    var locationMode = 0
    try {
        locationMode = Settings.Secure.getInt(contentResolver, Settings.Secure.LOCATION_MODE)
    } catch (e: Settings.SettingNotFoundException) {
        e.printStackTrace()
    }
    // False only when both providers are off and the mode is 0. Any one source being on gives
    // true.
    return !(!gpsEnabled && !networkEnabled && locationMode == 0)
}

fun Context.hasLocationAccess(): Boolean {
    return (
        hasPermission(
            Manifest.permission.ACCESS_COARSE_LOCATION,
        ) || hasPermission(
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
        ) && isLocationServiceEnabled()
}
