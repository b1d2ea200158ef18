/*
 * Holds an ad visibility flag that starts true; dismissAdAfterDelay launches a coroutine that
 * waits 3000 ms, then sets it false.
 */
package com.cylara.news.ui.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
@HiltViewModel
class RadarAdViewModel @Inject constructor() : ViewModel() {
    val adVisible = MutableLiveData(true)
    /**
     * Same object as adVisible, so observers of either see identical updates.
     */
    val adVisibleLiveData: MutableLiveData<Boolean> = adVisible

    companion object {
        @JvmStatic
        fun RadarAdViewModel.dismissAdAfterDelay() {
            viewModelScope.launch(Dispatchers.Default) {
                delay(3000)
                // postValue is required off the main thread; clearing the view model during the
                // delay cancels this.
                adVisible.postValue(false)
            }
        }
    }
}
