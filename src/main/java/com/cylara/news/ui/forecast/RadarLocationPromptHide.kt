/*
 * Dismisses the location change alert by setting its shared flag to false when invoked.
 */
package com.cylara.news.ui.forecast

import androidx.compose.runtime.MutableState

internal class RadarLocationPromptHide(private val showLocationChangeAlert: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showLocationChangeAlert.value = false
    }
}
