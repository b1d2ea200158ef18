/*
 * Adds a bottom gap between the latest cards and leaves none after the final card.
 */
package com.cylara.news.news.latest

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the cards of the latest list: [spacing] pixels below every item but the last.
 */
class LatestNewsDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // state.itemCount is the adapter's current count. With 5 items, positions 0 to 3 get the
        // spacing and position 4 gets none.
        if (position < state.itemCount - 1) {
            outRect.bottom = spacing
        }
    }
}
