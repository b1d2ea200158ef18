/*
 * Draws the theme's list divider between neighbouring RecyclerView items: a horizontal line under
 * each item in a vertical list, or a vertical line at the right of each item in a horizontal list.
 * The drawable is read once, at construction. getItemOffsets reserves a strip the size of the
 * drawable's intrinsic height or width on every item, and onDraw paints the divider into the end
 * of that strip, shifted by each child's translation so it follows item animations. With no
 * divider in the theme, no space is reserved and nothing is drawn.
 */
package com.cylara.news.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

import timber.log.Timber

/**
 * orientation must be RecyclerView.HORIZONTAL or RecyclerView.VERTICAL; init rejects any other
 * value.
 */
class DividerItemDecoration(context: Context, private val orientation: Int) : RecyclerView.ItemDecoration() {
    private var divider: Drawable? = null

    /**
     * Reused for every child in onDraw, so no Rect is allocated per frame.
     */
    private val bounds = Rect()

    /**
     * Creates a divider [RecyclerView.ItemDecoration] that can be used with a
     * [androidx.recyclerview.widget.LinearLayoutManager].
     *
     * @param context Current context, it will be used to access resources.
     * @param orientation Divider orientation. Supports [RecyclerView.HORIZONTAL] or [RecyclerView.VERTICAL].
     */
    init {
        val attributes = context.obtainStyledAttributes(LIST_DIVIDER_ATTRS)
        // Index 0 is the only attribute in LIST_DIVIDER_ATTRS, listDivider.
        divider = attributes.getDrawable(0)
        if (divider == null) {
            Timber.w("@android:attr/listDivider was not set in the theme used for this DividerItemDecoration")
        }
        // The TypedArray is recycled once the drawable has been read from it.
        attributes.recycle()
        // Any other orientation throws IllegalArgumentException, after the drawable has already
        // been read.
        require(!(orientation != RecyclerView.HORIZONTAL && orientation != RecyclerView.VERTICAL)) {
            (
                "Invalid orientation. It should be either HORIZONTAL or VERTICAL"
                )
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0)
            return
        }
        if (orientation == RecyclerView.VERTICAL) {
            // For a divider with an intrinsic height of 2, every item gets 2 px of extra space at
            // its bottom, including the last item.
            outRect.set(0, 0, 0, divider!!.intrinsicHeight)
        } else {
            outRect.set(0, 0, divider!!.intrinsicWidth, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null || divider == null) {
            return
        }
        val bounds = bounds
        if (orientation == RecyclerView.VERTICAL) {
            val left: Int
            val right: Int
            c.save()
            // With clipToPadding, dividers span only the content area and the clip keeps them out
            // of the padding; otherwise they run the full width.
            if (parent.clipToPadding) {
                left = parent.paddingLeft
                right = parent.width - parent.paddingRight
                c.clipRect(
                    left,
                    parent.paddingTop,
                    right,
                    parent.height - parent.paddingBottom,
                )
            } else {
                left = 0
                right = parent.width
            }
            val childCount = parent.childCount
            // The last attached child is skipped. With 3 children, i takes 0 and 1, which gives
            // two dividers between items; with 0 or 1 child, nothing is drawn.
            for (i in 0 until childCount - 1) {
                val child = parent.getChildAt(i)
                parent.getDecoratedBoundsWithMargins(child, bounds)
                // The decorated bounds include the offset added in getItemOffsets, so the divider
                // fills that reserved strip at the item's bottom; translationY keeps it aligned
                // while the item moves.
                val bottom = bounds.bottom + child.translationY.roundToInt()
                val top = bottom - divider!!.intrinsicHeight
                divider!!.setBounds(left, top, right, bottom)
                divider!!.draw(c)
            }
            c.restore()
        } else {
            val top: Int
            val bottom: Int
            c.save()
            if (parent.clipToPadding) {
                top = parent.paddingTop
                bottom = parent.height - parent.paddingBottom
                c.clipRect(
                    parent.paddingLeft,
                    top,
                    parent.width - parent.paddingRight,
                    bottom,
                )
            } else {
                top = 0
                bottom = parent.height
            }
            val childCount = parent.childCount
            for (i in 0 until childCount - 1) {
                val child = parent.getChildAt(i)
                // This also returns bounds that include decorations and margins, the same as
                // parent.getDecoratedBoundsWithMargins in the vertical branch.
                parent.layoutManager!!.getDecoratedBoundsWithMargins(child, bounds)
                val right = bounds.right + child.translationX.roundToInt()
                val left = right - divider!!.intrinsicWidth
                divider!!.setBounds(left, top, right, bottom)
                divider!!.draw(c)
            }
            c.restore()
        }
    }

    companion object {
        private val LIST_DIVIDER_ATTRS =
            intArrayOf(
                android.R.attr.listDivider,
            )
    }
}
