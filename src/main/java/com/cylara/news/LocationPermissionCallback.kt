/*
 * Handles activity results for the weather onboarding fragment's location flows, with variant
 * deciding how the result is read. Variant 0 ignores the result and checks fine-location
 * permission itself. It then either requests the current location or only notifies the permission
 * listener. Variant 1 expects an ActivityResult and acts only on RESULT_OK. Other variants expect
 * a Boolean grant for background location: a grant restarts location updates, and a denial may
 * show a settings dialog.
 */
package com.cylara.news

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.cylara.news.old.weather.LocationSettingsDialogFragment

class LocationPermissionCallback<O>(
    val fragment: OnBoardingWeatherFragment,
    val variant: Int
) : ActivityResultCallback<O> {
    override fun onActivityResult(result: O) {
        when (variant) {
            0 -> {
                // Checking the permission directly lets this branch work whatever result type it
                // is given.
                val restrictionsSatisfied = fragment.locationHelper.hasFineLocationPermission(fragment.requireContext())
                if (restrictionsSatisfied) {
                    fragment.requestCurrentLocation(fragment.permissionListener)
                } else {
                    fragment.permissionListener?.onPermissionResult()
                }
            }

            1 -> {
                val result = result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    // On RESULT_OK the listener is notified before the location request starts;
                    // any other result code does nothing.
                    fragment.permissionListener?.onPermissionResult()
                    fragment.requestCurrentLocation(fragment.permissionListener)
                }
            }

            else -> {
                val permission = result as Boolean
                // The listener is notified for both grant and denial, before updates restart or
                // the dialog shows.
                fragment.permissionListener?.onPermissionResult()
                if (permission) {
                    // Updates are stopped before being started again, so any running updates are
                    // restarted rather than added to.
                    fragment.locationUpdateUtils.stopUpdates()
                    fragment.locationUpdateUtils.startUpdates()
                } else { // permission was denied
                    // no rationale can be shown any more, so offer the location settings instead
                    if (!fragment.shouldShowRequestPermissionRationale("android.permission.ACCESS_BACKGROUND_LOCATION") &&
                        !fragment.childFragmentManager.isStateSaved
                    ) {
                        val locationSettingsDialog = LocationSettingsDialogFragment()
                        val bundle = Bundle()
                        bundle.putBoolean("is_background", true)
                        locationSettingsDialog.arguments = bundle
                        locationSettingsDialog.show(
                            fragment.childFragmentManager,
                            "LocationSettingsDialogFragment"
                        )
                    }
                }
            }
        }
    }
}
