/*
 * Holds one BackOptionView call's arguments and flag bitmasks so the composition can replay that
 * call.
 */
package com.cylara.news.ui.locations

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs BackOptionView with the captured arguments when its scope recomposes.
internal class backOptionViewRestart(
    private val visible: Boolean,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Setting bit 0 in changed forces the body to run rather than skip; the force argument
        // goes unused.
        BackOptionView(visible, enabled, onClick, composer, updateChangedFlags(changed or 1), defaults)
    }
}
