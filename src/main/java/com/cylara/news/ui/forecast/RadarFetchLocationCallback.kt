/*
 * Location-fetch callback that clears the loading flag, ignoring whether the fetch succeeded.
 */
package com.cylara.news.ui.forecast

import androidx.compose.runtime.MutableState

internal class RadarFetchLocationCallback(
    private val isLoading: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        isLoading.value = false
    }
}
