/*
 * Gives each card of a horizontal list its side offsets from one spacing value, and swaps them in
 * right-to-left layouts.
 */
package com.cylara.news.news.topnews

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the cards of the horizontal in-app message row: the full spacing at both ends of the row
 * and the same spacing between two cards.
 */
class InAppMessagesItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
        // Each inner side gets half the spacing, so two neighbours add up to the full spacing.
        // With 16, a middle card gets 8 and 8, and a lone card gets 16 and 16.
        val start = if (position == 0) spacing else spacing / 2
        val end = if (position == lastPosition) spacing else spacing / 2
        // In right-to-left layouts the first card sits at the right edge.
        if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            outRect.set(end, 0, start, 0)
        } else {
            outRect.set(start, 0, end, 0)
        }
    }
}
