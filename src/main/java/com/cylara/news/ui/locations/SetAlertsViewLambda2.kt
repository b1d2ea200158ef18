package com.cylara.news.ui.locations

import androidx.compose.runtime.MutableState

import com.cylara.news.model.room.Location

internal class SetAlertsViewLambda2(
    private val alert: Alert,
    private val location: Location,
    private val state: MutableState<Boolean>
) : (Boolean) -> Unit {
    /**
     * The Boolean argument is ignored. Each call flips the shared state, then copies the new value
     * to the matching location flag. Alerts not listed only flip the state.
     */
    override fun invoke(it: Boolean) {
        state.value = !SetAlertsViewLambda1.getState(state)
        when (alert) {
            Alert.SEVERE_WEATHER -> location.isNwsAlertOn = SetAlertsViewLambda1.getState(state)
            Alert.LIGHTNING -> location.isLightningAlertOn = SetAlertsViewLambda1.getState(state)
            Alert.PRECIPITATION -> location.isPrecipitationAlertOn = SetAlertsViewLambda1.getState(state)
            else -> {
            }
        }
    }
}
