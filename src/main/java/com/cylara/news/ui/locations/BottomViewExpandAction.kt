package com.cylara.news.ui.locations

import androidx.compose.runtime.MutableState

internal class bottomViewExpandAction(
    private val checkedState: MutableState<Boolean>,
    private val savedCount: Int,
    private val limitReachedState: MutableState<Boolean>,
) : () -> Unit {
    /**
     * Flips an unchecked state to checked, and otherwise raises the limit-reached flag.
     */
    override fun invoke() {
        // Toggling is only allowed while unchecked and below ten saved entries.
        if (!checkedState.value && savedCount < MAX_SAVED_LOCATIONS) {
            checkedState.value = !checkedState.value
        } else {
            limitReachedState.value = true
        }
    }
}
