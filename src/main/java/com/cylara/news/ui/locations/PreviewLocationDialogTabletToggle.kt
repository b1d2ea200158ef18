/*
 * Shared callback accepting a checked flag that it discards without acting.
 */
package com.cylara.news.ui.locations

object previewLocationDialogTabletToggle : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
    }
}
