/*
 * Click handler that clears the shared Boolean state it was given.
 */
package com.cylara.news.ui.locations

import androidx.compose.runtime.MutableState

internal class bottomViewHideAction1(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
