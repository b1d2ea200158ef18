/*
 * Lays section items out in a centered column of fixed width. On tablets with a team set, it also
 * paints a colored band behind the card at position 0 when that card is extra-large.
 * getItemOffsets adds equal side padding and extra vertical space around that card. onDraw fills
 * the area around it with the accent paint and draws a transparent rectangle behind every other
 * visible item. Both methods read item types through findPeekableAdapter and stop at the trailing
 * position that equals the adapter's item count.
 */
package com.cylara.news.news.section

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.cylara.news.adapter.PeekableAdapter
import com.cylara.news.core.extensions.dpToPx
import com.cylara.news.extension.isTablet
import com.cylara.news.network.model.config.Team
import com.cylara.news.news.ArticleItemDecoration
import com.nbcuni.telemundostation.tlmd48.R

/**
 * Decoration for section pages; on tablets the first extra-large card is drawn on the team's accent color
 * @property context Context to provide context
 * @property team Team whose color is used for the background, if any
 */
@StabilityInferred(parameters = 0)
class SectionItemDecoration(private val context: Context, spacing: Int, private val team: Team?) : ArticleItemDecoration(context, spacing) {
  /**
   * Uses accentColor701 when the team is null or its primaryColor is empty. Otherwise the color
   * string goes to Color.parseColor.
   */
  private val accentPaint: Paint = Paint().apply {
    color = if (team?.primaryColor.isNullOrEmpty()) {
      ContextCompat.getColor(context, R.color.accentColor701)
    } else {
      Color.parseColor(team?.primaryColor)
    }
  }
  private val transparentPaint: Paint = Paint().apply {
    color = context.getColor(android.R.color.transparent)
  }

  companion object {
    /**
     * sectionTopSpacing is shared by the offset and the drawn band, so the band reaches up into
     * the added gap.
     */
    private val sectionTopSpacing = dpToPx(20)
    private val sectionBottomSpacing = dpToPx(8)

  }

  /**
   * Resolved on first use, then reused for every layout and draw pass.
   */
  private val isTablet by lazy { context.isTablet() }
  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    super.getItemOffsets(outRect, view, parent, state)
    val width = view.context.resources.getDimensionPixelSize(R.dimen.section_page_width)
    // A width of zero or less leaves the base class offsets unchanged.
    if (width > 0) {
      // With a 1200px list and an 800px page width, each side gets (1200 - 800) / 2 = 200px.
      val padding = (parent.width - width) / 2
      outRect.right = padding
      outRect.left = padding

      team?.let {
        val adapter = findPeekableAdapter(parent) ?: return
        val position = parent.getChildAdapterPosition(view)
        // Skips views with no adapter position and the position equal to the item count.
        if (position == adapter.getItemCount() || position == -1) {
          return
        }
        val type = adapter.getItemViewType(position)
        if (isTablet && type == R.layout.content_card_xlarge) {
          // Only position 0 qualifies, so later extra-large cards keep the base offsets.
          if (position == 0) {
            outRect.top = sectionTopSpacing
            outRect.bottom = dpToPx(24)
          }
        }
      }
    }
  }

  /**
   * Draws behind the item views for each visible child, tablets only.
   */
  override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    super.onDraw(c, parent, state)
    if (!isTablet) {
      return
    }
    val adapter: PeekableAdapter<*>? = findPeekableAdapter(parent)
    if (adapter == null || team == null) {
      return
    }
    for (index in 0 until parent.childCount) {
      val view = parent.getChildAt(index)
      // Stops at the first child that has no adapter position, so children after it get no
      // rectangle.
      if (parent.getChildAdapterPosition(view) < 0) {
        break
      }
      val position = parent.getChildAdapterPosition(view)
      // Reaching the trailing position ends the whole pass.
      if (position == adapter.getItemCount()) {
        return
      }
      val type = adapter.getItemViewType(position)
      // A card spanning 120 to 900, with top spacing 60 and bottom spacing 24, gets a band from 60
      // to 924.
      val (backgroundPaint, colorTop, colorBottom) = if (type == R.layout.content_card_xlarge) {
        if (position == 0) {
          // the first extra-large card gets the accent background, extended above and below it
          Triple(accentPaint, view.top.toFloat() - sectionTopSpacing, view.bottom.toFloat() + sectionBottomSpacing)
        } else {
          Triple(transparentPaint, view.top.toFloat(), view.bottom.toFloat())
        }
      } else {
        // all other items get a transparent background
        Triple(transparentPaint, view.top.toFloat(), view.bottom.toFloat())
      }

      // left, top, right, bottom, paint
      c.drawRect(0f, colorTop, parent.width.toFloat(), colorBottom, backgroundPaint)
    }
  }
}
