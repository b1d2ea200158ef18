/*
 * Sets each row's offsets so that the same gap separates rows from each other and from the list's
 * edges.
 */
package com.cylara.news.news.alertinbox

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Insets every inbox row by [spacing] at the sides and below, and the first row above as well, so
 * rows are evenly spaced.
 */
class AlertsInboxItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being removed, keeps the offsets it was
        // given.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        outRect.left = spacing
        outRect.right = spacing
        // Each row adds space only below itself, so without this top inset the first row would
        // touch the top edge.
        outRect.top = if (position == 0) spacing else 0
        outRect.bottom = spacing
    }
}
