/*
 * Calls onProceed on tap only while the shared checked state is false; when true, nothing happens.
 */
package com.cylara.news.ui.locations

import androidx.compose.runtime.MutableState

internal class saveLocationProceedAction(
    private val checkedState: MutableState<Boolean>,
    private val onProceed: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (!checkedState.value) {
            onProceed()
        }
    }
}
