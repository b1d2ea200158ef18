/*
 * Singleton no-argument callback that does nothing when invoked.
 */
package com.cylara.news.ui.locations

object previewLocationDialogMobileAction : () -> Unit {
    override fun invoke() {
    }
}
