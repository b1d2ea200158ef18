/*
 * Singleton Boolean callback that ignores its argument and does nothing.
 */
package com.cylara.news.ui.locations

object previewLocationDialogMobileToggle : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
    }
}
