/*
 * Stores a BottomView call's checked state, result callback, saved count, tablet flag and change
 * bitmask so the call can be replayed.
 */
package com.cylara.news.ui.locations

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags

// Re-runs BottomView with the captured arguments when its scope recomposes.
internal class bottomViewRestart(
    private val checkedState: MutableState<Boolean>,
    private val onResult: (Boolean) -> Unit,
    private val savedCount: Int,
    private val isTablet: Boolean,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Bit 0 set in changed forces a full run instead of a skip; force is unused.
        BottomView(checkedState, onResult, savedCount, isTablet, composer, updateChangedFlags(changed or 1))
    }
}
