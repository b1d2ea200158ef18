/*
 * Toggles a shared Boolean flag and copies the new value onto the alert field of a Location,
 * chosen by the alert kind.
 */
package com.cylara.news.ui.locations

import androidx.compose.runtime.MutableState

import com.cylara.news.model.room.Location

internal class SetAlertsViewLambda2(
    private val alert: Alert,
    private val location: Location,
    private val state: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // The new value comes from flipping state, not from the argument. So false becomes true,
        // and that true is written to the matching field.
        state.value = !state.value
        when (alert) {
            Alert.SEVERE_WEATHER -> location.isNwsAlertOn = state.value
            Alert.LIGHTNING -> location.isLightningAlertOn = state.value
            Alert.PRECIPITATION -> location.isPrecipitationAlertOn = state.value
            else -> {
            }
        }
    }
}
