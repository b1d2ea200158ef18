/*
 * Draws dividers behind the navigation list rows to frame each expanded menu group. For every
 * attached child it looks up the adapter item. A visible menu gets a divider along its top edge.
 * The last sub-item before the next top-level row, or before the end of the list, gets a divider
 * along its bottom edge. Nothing is drawn when the drawable is missing or the adapter is not a
 * NavigationAdapter.
 */
package com.cylara.news.news.discover

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.nbcuni.telemundostation.tlmd48.R

class NavigationItemDecoration constructor(context: Context) : RecyclerView.ItemDecoration() {
    private val divider: Drawable? = ContextCompat.getDrawable(context, R.drawable.discover_expanded_menu_divider)

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.layoutManager ?: return
        val adapter = parent.adapter as? NavigationAdapter ?: return

        for (index in 0 until parent.childCount) {
            val child: View = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            // Stops at the first child whose adapter position is negative (NO_POSITION) or not
            // below the adapter's item count.
            if (position < 0 || position >= adapter.itemCount) {
                break
            }
            val visible = adapter.currentList.getOrNull(position)?.visible ?: false
            if (visible && divider != null) {
                val top = child.top
                divider.setBounds(0, top, parent.width, top + divider.intrinsicHeight)
                divider.draw(canvas)
            } else {
                val viewType = adapter.getItemViewType(position)
                val itemCount = adapter.currentList.size
                // Example: in [A visible, a1, a2, B], a2 is a sub-item followed by a top-level
                // row, so it qualifies.
                if (viewType == NavigationAdapter.SUB_MENU_VIEW_TYPE && (position + 1 >= itemCount || adapter.getItemViewType(position + 1) == NavigationAdapter.MENU_VIEW_TYPE) && divider != null) {
                    // custom view type found and seems like a last item for main item
                    // location of expanded item segment check
                    val nextSibling = if (position + 1 in adapter.currentList.indices) adapter.currentList[position + 1] else null
                    // Skipped when the next item is visible, because that row already draws a
                    // divider at its own top and the two would stack.
                    if (nextSibling?.visible == null || !nextSibling.visible) {
                        val bottom = child.bottom - divider.intrinsicHeight
                        divider.setBounds(0, bottom, parent.width, child.bottom)
                        divider.draw(canvas)
                    }
                }
            }
        }
    }
}
