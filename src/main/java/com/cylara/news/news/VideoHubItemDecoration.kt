/*
 * Sets the bottom gap below each row of a video hub list. It keeps the offsets from the base
 * article decoration and replaces only the bottom value, based on the row's view type and the item
 * after it.
 */
package com.cylara.news.news

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.adapter.PeekableAdapter
import com.cylara.news.core.extensions.dpToPx
import com.cylara.news.news.ui.model.SectionHeader
import com.cylara.news.ui.model.ListItemModel
import com.nbcuni.telemundostation.tlmd48.R

class VideoHubItemDecoration(context: Context, private val defaultSpacing: Int) :
    ArticleItemDecoration(context, defaultSpacing) {

    private val videoCardSpacing = dpToPx(37)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // A negative value is RecyclerView.NO_POSITION, for example for a view that is being
        // removed, and the offsets from super are left unchanged.
        if (position < 0) {
            // View has no adapter position, nothing to offset
            return
        }

        // Without a PeekableAdapter the next item cannot be inspected, so the base offsets are
        // kept.
        val adapter: PeekableAdapter<*> = findPeekableAdapter(parent) ?: return
        val currentPosition = parent.getChildAdapterPosition(view)
        if (currentPosition == adapter.getItemCount()) {
            return
        }

        val currentItemViewType = adapter.getItemViewType(currentPosition)
        val nextPosition = currentPosition + 1
        // The last item has no next item, so nextItem is null there, and null is not a
        // SectionHeader.
        val nextItem: ListItemModel? = if (nextPosition < adapter.getItemCount()) {
            adapter.peekItem(nextPosition)
        } else null

        // Example list: header, large video, large video, header, other. The first header gets the
        // inherited sectionSpacing and the first video gets videoCardSpacing. The second video
        // gets defaultSpacing because a header follows it, and the last row also gets
        // defaultSpacing. A large video at the very end gets videoCardSpacing.
        outRect.bottom = when {
            currentItemViewType == R.layout.content_card_video_large && nextItem !is SectionHeader -> {
                videoCardSpacing
            }

            currentItemViewType == R.layout.section_header -> {
                sectionSpacing
            }

            else -> {
                defaultSpacing
            }
        }
    }

    // Draws no decoration, only the offsets are applied
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {

    }

}
