/*
 * Spaces and separates feed rows in a RecyclerView whose items come from a PeekableAdapter, which
 * is used directly or found inside a ConcatAdapter. For each row, getItemOffsets reserves space
 * from the row's view type, its model and the next model. onDraw then paints dividers and thicker
 * rules into that space with the same tests, so the two methods must be changed together. Rows
 * have no offsets and nothing is drawn when no PeekableAdapter can be found.
 */
package com.cylara.news.news

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.adapter.PeekableAdapter
import com.cylara.news.core.extensions.dpToPx
import com.cylara.news.model.Article
import com.cylara.news.news.ui.model.DeescalatingHeader
import com.cylara.news.news.ui.model.InAppMessage
import com.cylara.news.news.ui.model.SectionHeader
import com.cylara.news.utils.MarketUtils
import com.nbcuni.telemundostation.tlmd48.R

open class ArticleItemDecoration(
    context: Context,
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Thickness of the rule drawn above a de-escalating header or below the last de-escalating
     * article.
     */
    private val ruleHeight: Int = dpToPx(8)
    private val dividerHeight: Int = dpToPx(1)
    /**
     * Bottom gap used after a section header on tablets.
     */
    val sectionSpacing: Int = dpToPx(20)

    private val dividerPaint: Paint = Paint().apply {
        color = context.getColor(R.color.greyscale002)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Views being added or removed have no adapter position yet, so they get no offsets.
        if (parent.getChildAdapterPosition(view) < 0) {
            return
        }

        val peekableAdapter = findPeekableAdapter(parent) ?: return
        val currentPosition = parent.getChildAdapterPosition(view)
        // Skips a position equal to the peekable adapter's count, where it has no item to peek.
        if (currentPosition == peekableAdapter.getItemCount()) {
            return
        }

        val viewType = peekableAdapter.getItemViewType(currentPosition)
        val currentModel = peekableAdapter.peekItem(currentPosition)
        val nextModel = if (currentPosition + 1 < peekableAdapter.getItemCount()) {
            peekableAdapter.peekItem(currentPosition + 1)
        } else null

        // The first matching case wins, so a box ad followed by a SectionHeader falls through to
        // the default spacing + dividerHeight. For example, with spacing 10 px and a 2 px divider,
        // a normal row gets a 12 px bottom gap, and a box ad before a non-header row gets 22 px.
        when {
            viewType == R.layout.section_header && MarketUtils.isTablet() -> {
                outRect.bottom = sectionSpacing
            }
            viewType == R.layout.team_picker -> {
                outRect.top = 0
                outRect.bottom = 0
            }
            viewType == R.layout.layout_inapp_messages &&
                    (currentModel as InAppMessage).messages.isNullOrEmpty() -> {
                outRect.top = 0
                outRect.bottom = 0
            }
            viewType == R.layout.layout_box_ad && nextModel !is SectionHeader -> {
                outRect.bottom = spacing * 2 + dividerHeight
            }
            // The extra-large and live-stream cards keep the offsets set by super and get no
            // divider gap.
            viewType == R.layout.content_card_xlarge || viewType == R.layout.content_card_live_stream_item -> {
            }
            else -> {
                outRect.bottom = spacing + dividerHeight
            }
        }

        // These checks run after the view-type offsets and override them. A non-continuing
        // de-escalating header gets spacing + ruleHeight above it, which is where onDraw paints
        // its top rule. The last article in a run of de-escalating articles gets 2 * spacing below
        // it, which holds its bottom rule.
        if (currentModel is DeescalatingHeader && currentModel.isContinuingCoverage) {
            outRect.top = spacing
            outRect.bottom = spacing
        } else if (currentModel is DeescalatingHeader && !currentModel.isContinuingCoverage) {
            outRect.top = spacing + ruleHeight
            outRect.bottom = outRect.top
        } else if (currentModel is Article
            && currentModel.isDeescalating
            && (nextModel !is Article || !nextModel.isDeescalating)
        ) {
            outRect.bottom = spacing * 2
        }
    }

    override fun onDraw(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.onDraw(c, parent, state)
        val peekableAdapter = findPeekableAdapter(parent) ?: return
        // Each visible child is checked on its own. A child with no adapter position ends the
        // whole drawing pass, including any children after it.
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            if (parent.getChildAdapterPosition(child) < 0) {
                return
            }
            val currentPosition = parent.getChildAdapterPosition(child)
            if (currentPosition == peekableAdapter.getItemCount()) {
                return
            }
            val viewType = peekableAdapter.getItemViewType(currentPosition)
            val nextViewType =
                if (currentPosition + 1 < peekableAdapter.getItemCount()) {
                    peekableAdapter.getItemViewType(currentPosition + 1)
                } else -1
            val currentModel = peekableAdapter.peekItem(currentPosition)
            val nextModel = if (currentPosition + 1 < peekableAdapter.getItemCount()) {
                peekableAdapter.peekItem(currentPosition + 1)
            } else null
            val shouldDrawTopRule = currentModel is DeescalatingHeader &&
                    !currentModel.isContinuingCoverage
            when {
                shouldDrawTopRule -> {
                    // The rule sits in the gap from getItemOffsets, spacing above the child, and
                    // extends spacing past both of the child's sides.
                    c.drawRect(
                        child.left - spacing.toFloat(),
                        child.top - spacing.toFloat() - ruleHeight.toFloat(),
                        child.right + spacing.toFloat(),
                        child.top - spacing.toFloat(),
                        dividerPaint
                    )
                }
                currentModel is Article
                        && currentModel.isDeescalating
                        && (nextModel !is Article || !nextModel.isDeescalating) -> {
                    c.drawRect(
                        child.left - spacing.toFloat(),
                        child.bottom.toFloat(),
                        child.right + spacing.toFloat(),
                        child.bottom.toFloat() + ruleHeight.toFloat(),
                        dividerPaint
                    )
                }
                // These rows, and any row followed by a section header, get no divider.
                viewType == R.layout.content_card_xlarge ||
                        viewType == R.layout.team_picker ||
                        viewType == R.layout.section_header ||
                        viewType == R.layout.continuing_coverage_header ||
                        viewType == R.layout.content_card_live_stream_item ||
                        viewType == R.layout.recommend_header ||
                        nextViewType == -1 ||
                        nextViewType == R.layout.section_header -> {
                }
                viewType == R.layout.layout_box_ad -> {
                    // The box-ad divider is inset by spacing on each side and drawn spacing below
                    // the ad, in the middle of its 2 * spacing + dividerHeight gap.
                    c.drawRect(
                        child.left + spacing.toFloat(),
                        child.bottom + spacing.toFloat(),
                        child.right - spacing.toFloat(),
                        child.bottom + spacing.toFloat() + dividerHeight.toFloat(),
                        dividerPaint
                    )
                }
                else -> {
                    // The default divider fills the top dividerHeight pixels of the gap directly
                    // under the child.
                    c.drawRect(
                        child.left.toFloat(),
                        child.bottom.toFloat(),
                        child.right.toFloat(),
                        child.bottom.toFloat() + dividerHeight.toFloat(),
                        dividerPaint
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Returns the adapter itself when it is peekable. For a ConcatAdapter, it returns the
         * first peekable child adapter. Otherwise it returns null.
         */
        fun findPeekableAdapter(recyclerView: RecyclerView): PeekableAdapter<*>? {
            val adapter = recyclerView.adapter
            val peekable = if (adapter is PeekableAdapter<*>) {
                adapter
            } else if (adapter is ConcatAdapter) {
                adapter.adapters.firstOrNull { it is PeekableAdapter<*> }
            } else {
                null
            }
            return peekable as? PeekableAdapter<*>
        }
    }
}
