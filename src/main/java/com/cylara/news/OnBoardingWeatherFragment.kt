/*
 * Weather onboarding page that binds a title, button text and image to its layout and runs the
 * location permission flow for the host. requestCurrentLocation stores the listener and hands the
 * foreground request to the activity-scoped LocationViewModel. The callback it passes checks
 * background or fine location and, if that is missing, asks for background location through a
 * single-permission launcher. The listener is called on every path. All three launchers are
 * registered as property initializers, because the Activity Result API requires registration
 * before the fragment is created.
 */
package com.cylara.news

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.activityViewModels
import com.cylara.news.extension.isLandscape
import com.cylara.news.shared.databinding.FragmentOnboardingBinding
import com.cylara.news.utils.LocationHelper
import com.cylara.news.utils.LocationUpdateUtils
import com.cylara.news.utils.PermissionUtils
import com.cylara.news.viewmodel.LocationViewModel
import com.nbcuni.telemundostation.tlmd48.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OnBoardingWeatherFragment : Hilt_OnBoardingWeatherFragment<FragmentOnboardingBinding>(FragmentOnboardingBinding::inflate) {

    @Inject
    lateinit var locationHelper: LocationHelper

    @Inject
    lateinit var locationUpdateUtils: LocationUpdateUtils

    var permissionListener: PermissionListener? = null

    private val locationViewModel: LocationViewModel by activityViewModels()

    /**
     * Each launcher gets its own LocationPermissionCallback with a distinct index (0, 1 or 2).
     * This one and intentSenderLauncher are passed to LocationViewModel for the foreground
     * request.
     */
    private val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        LocationPermissionCallback(this, 0)
    )
    private val intentSenderLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        LocationPermissionCallback(this, 1)
    )

    /**
     * Lazy because getString needs an attached context. It is first read in onViewCreated, when
     * the fragment is attached.
     */
    private val onBoardingViewModel by lazy {
        OnBoardingViewModel().apply {
            title = getString(R.string.on_boarding_forecast_title)
            buttonText = getString(R.string.on_boarding_forecast_description)
            imageRes = R.drawable.ic_onboarding_weather
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = onBoardingViewModel
    }
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            LocationPermissionCallback(this, 2)
        )

    // Requests location access, then background location access if it is still missing
    fun requestCurrentLocation(listener: PermissionListener?) {
        // Kept in a field so onActivityResult can rerun the flow with the same listener.
        this.permissionListener = listener
        locationViewModel.requestCurrentLocationPermission(
            this@OnBoardingWeatherFragment,
            locationPermissionLauncher,
            intentSenderLauncher
        ) {
            val context = requireContext()
            // SDK_INT > Q means API 30 and up, where background location is checked. On API 29 or
            // lower only fine location is checked, so a granted fine permission there notifies the
            // listener without a background request.
            val isPermissionGranted = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                PermissionUtils.hasPermission(
                    context,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                )
            } else {
                locationHelper.hasFineLocationPermission(context)
            }
            if (isPermissionGranted) {
                listener?.onPermissionResult()
            } else
                LocationViewModel.requestBackgroundLocationPermission(
                    this@OnBoardingWeatherFragment,
                    permissionLauncher
                ) { isGranted ->
                    if (isGranted) {
                        // Updates restart only when background access is newly granted. The
                        // listener is notified whether or not access is given, so callers always
                        // move on.
                        locationUpdateUtils.stopUpdates()
                        locationUpdateUtils.startUpdates()
                        listener?.onPermissionResult()
                    } else {
                        listener?.onPermissionResult()
                    }
                }
        }
    }

    /**
     * Called once the permission flow ends, whatever the outcome.
     */
    interface PermissionListener {
        fun onPermissionResult()
    }


    /**
     * Handles only request code 2222 with RESULT_OK. It notifies the listener and then restarts
     * the whole request, so the same listener can be called twice.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 2222){
            permissionListener?.onPermissionResult()
            requestCurrentLocation(permissionListener)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only landscape is handled: constraints are reloaded from fragment_onboarding and applied
        // to rootLayout. Nothing changes on return to portrait.
        if (requireContext().isLandscape()) {
            val constraintSet = ConstraintSet()
            constraintSet.load(requireContext(), R.layout.fragment_onboarding)
            constraintSet.applyTo(binding.rootLayout)
        }
    }

    companion object
}
