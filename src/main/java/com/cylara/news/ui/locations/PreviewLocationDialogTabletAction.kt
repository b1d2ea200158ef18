/*
 * Stateless singleton callback; invoking it has no effect at all.
 */
package com.cylara.news.ui.locations

object previewLocationDialogTabletAction : () -> Unit {
    override fun invoke() {
    }
}
