/*
 * Immutable pair of flags for showing badges on the video and watch tabs.
 */
package com.cylara.news.ui.state

data class TabState(
    val showVideoBadge: Boolean,
    val showWatchBadge: Boolean,
) {
    /**
     * Empty; exists so extensions can be declared on TabState.Companion.
     */
    companion object
}
