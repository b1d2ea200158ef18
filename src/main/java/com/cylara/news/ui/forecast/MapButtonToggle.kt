package com.cylara.news.ui.forecast

import androidx.compose.runtime.State

/**
 * Toggle handler that reports the inverse of the current checked state.
 */
class MapButtonToggle(private val onCheckedChange: (Boolean) -> Unit, private val state: State<Boolean?>) : () -> Unit {
    override fun invoke() {
        // Inverts the current value; an unset (null) state reports false.
        onCheckedChange(state.value == false)
    }
}
