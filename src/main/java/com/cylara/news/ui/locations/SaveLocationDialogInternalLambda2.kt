/*
 * Wraps a call to SaveLocationDialogInternal so it can be passed around and called as a
 * no-argument composable.
 */
package com.cylara.news.ui.locations

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.cylara.news.model.room.Location
import com.cylara.news.ui.weather.currentcondition.CurrentConditionsUIModel

internal class SaveLocationDialogInternalLambda2(
    private val location: Location,
    private val model: CurrentConditionsUIModel?,
    private val modifier: Modifier,
    private val expanded: Boolean,
    private val flags: Int,
    private val onClick: () -> Unit,
    private val onAlertChange: (Boolean) -> Unit
) {
    @Composable
    operator fun invoke() {
        // The arguments are passed in an order that differs from the constructor's: flags comes
        // before onClick and onAlertChange, and modifier comes after model.
        SaveLocationDialogInternal(location, model, modifier, expanded, flags, onClick, onAlertChange)
    }
}
