/*
 * Click handler that reads, but never changes, a shared checked state.
 */
package com.cylara.news.ui.locations

import androidx.compose.runtime.MutableState

internal class bottomViewCollapseAction(
    private val checkedState: MutableState<Boolean>,
    private val onResult: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // While checked, a tap does nothing; otherwise onResult receives false.
        if (!checkedState.value) {
            onResult(false)
        }
    }
}
