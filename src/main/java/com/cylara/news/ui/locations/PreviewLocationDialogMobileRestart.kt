/*
 * Each invoke computes changed flags with the force bit set, discards them and throws
 * NullPointerException, so it never returns normally.
 */
package com.cylara.news.ui.locations

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class previewLocationDialogMobileRestart protected constructor() : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        updateChangedFlags(1)
        throw NullPointerException()
    }
}
