/*
 * Adds fixed space around every RecyclerView item and maps start and end to left and right from
 * the parent's layout direction. In RTL, start = 8 and end = 0 give left 0 and right 8.
 */
package com.cylara.news.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpaceDecoration(
    val start: Int = 0,
    val top: Int = 0,
    val end: Int = 0,
    val bottom: Int = 0,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val isRtl = parent.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val start = if (isRtl) end else start
        val end = if (isRtl) this.start else end
        outRect.set(start, top, end, bottom)
    }
}
