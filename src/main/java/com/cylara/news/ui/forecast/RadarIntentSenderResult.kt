/*
 * Handles the result of the intent-sender request. An OK result asks the location view model for
 * the current location, passing null, while any other result code only clears the loading flag.
 */
package com.cylara.news.ui.forecast

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import com.cylara.news.viewmodel.LocationViewModel

internal class RadarIntentSenderResult(
    private val isLoading: MutableState<Boolean>,
    private val locationViewModel: LocationViewModel
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            locationViewModel.requestCurrentLocation(null)
        } else {
            isLoading.value = false
        }
    }
}
