/*
 * Item decoration for the recommended videos list: getItemOffsets reserves spacing below items and
 * adjusts it around ads, and onDraw paints the divider drawable under every child except the
 * title.
 */
package com.cylara.news.news.detail.video

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.nbcuni.telemundostation.tlmd48.R

/**
 * RecommendedVideos specific divider where it is drawn only where it is needed
 *
 * @property spacing spacing below each item and around the ads
 */
class RecommendedVideosDecoration(context: Context, private val spacing: Int) : RecyclerView.ItemDecoration() {
    private val divider: Drawable? = ContextCompat.getDrawable(context, R.drawable.video_divider)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        when(adapter?.getItemViewType(position)) {
            R.layout.layout_box_ad -> {
                // top and bottom padding around the ad view
                outRect.apply {
                    // The rect starts at zero, so the ad's top becomes -spacing and cancels the
                    // previous item's bottom spacing; with spacing 16, the gap above the ad is 0
                    // and below it is 16.
                    top -= spacing
                    bottom = spacing
                }
            }
            else -> outRect.bottom = spacing
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        for (i in 0 until parent.childCount) {
            val child: View = parent.getChildAt(i)
            if(child.id != R.id.recommended_videos_title) {
                val left: Int = child.left
                val right: Int = child.right
                val top: Int = child.bottom
                // The divider starts at the child's bottom edge, inside its bottom spacing, and is
                // as tall as the drawable; a missing drawable draws nothing.
                val bottom: Int = top + (divider?.intrinsicHeight ?: 0)
                divider?.setBounds(left, top, right, bottom)
                divider?.draw(c)
            }
        }
    }
}
