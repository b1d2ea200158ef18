/*
 * Packages a SetAlertsView call, bound to one master state and location, as a composable
 * no-argument function object for later invocation.
 */
package com.cylara.news.ui.locations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.cylara.news.model.room.Location

class SetAlertsViewRestart(private val masterState: MutableState<Boolean>, private val location: Location) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        SetAlertsView(masterState, location)
    }
}
