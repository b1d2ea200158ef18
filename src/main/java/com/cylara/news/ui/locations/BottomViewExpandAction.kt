package com.cylara.news.ui.locations

import androidx.compose.runtime.MutableState

internal class bottomViewExpandAction(
    private val checkedState: MutableState<Boolean>,
    private val savedCount: Int,
    private val limitReachedState: MutableState<Boolean>,
) : () -> Unit {
    /**
     * Flips an unchecked state to checked, or raises the limit-reached flag when the limit is
     * reached; once checked, a tap changes nothing.
     */
    override fun invoke() {
        // Toggling is only allowed while unchecked and below ten saved entries.
        if (!checkedState.value && savedCount < MAX_SAVED_LOCATIONS) {
            checkedState.value = !checkedState.value
        } else if (!checkedState.value) {
            limitReachedState.value = true
        }
    }
}
