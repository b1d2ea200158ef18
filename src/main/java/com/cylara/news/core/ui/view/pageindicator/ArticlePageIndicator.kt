/*
 * Draws a row of rounded bars that follows a ViewPager2, showing at most five bars and a highlight
 * that stretches from the current page toward the next one during a swipe. attachViewPager, and
 * every window attach, registers one reused PageChangeCallback on the pager. Its onPageScrolled
 * writes position plus offset into scrollPosition and redraws. onDraw derives every bar position
 * from that value together with pageCount and maxVisibleDots, which setup reads from the adapter.
 * onMeasure sizes the view to exactly maxVisibleDots bars, and detaching unregisters the callback
 * but keeps the pager so the next attach registers again.
 */
package com.cylara.news.core.ui.view.pageindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.cylara.news.core.extensions.dpToPx
import com.cylara.news.ui.view.pageindicator.SavedState
import com.nbcuni.telemundostation.tlmd48.R

class ArticlePageIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs, 0) {

    // 🟢 Dynamic scroll position (from 0f to pageCount)
    private var scrollPosition = 0f
    /**
     * The adapter's item count, read during setup; it is 0 when there is no pager or no adapter.
     */
    private var pageCount = 0
    /**
     * pageCount capped at five, so 8 pages give 5 and 3 pages give 3; it sets both the measured
     * width and the layout in onDraw.
     */
    private var maxVisibleDots = 0

    // 🎯 Selected Page Indicator Position
    private var selectedPosition = 0

    private var viewPager: ViewPager2? = null
    /**
     * A single instance is created lazily and reused, so it can be unregistered from the old pager
     * before it is registered on a new one.
     */
    private var pageChangeCallback: PageChangeCallback? = null

    val dotPaint = Paint().apply { isAntiAlias = true }

    private val selectedPaint = Paint().apply { isAntiAlias = true }

    private val indicatorRect = RectF()

    private val indicatorWidth = context.resources.getDimension(R.dimen.indicator_width)
    private val indicatorHeight = context.resources.getDimension(R.dimen.indicator_height)
    private val indicatorGap = context.resources.getDimension(R.dimen.indicator_gap)

    private val cornerRadius = dpToPx(2).toFloat()

    /**
     * Indicating [ArticlePageIndicator] that selected position has changed
     */
    private fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Reminder that we need to re-draw
        invalidate()
    }

    init {
        dotPaint.color = context.getColor(R.color.greyscale006)
        selectedPaint.color = context.getColor(R.color.iconColorLink)
    }

    private fun setupWithViewPager(viewPager: ViewPager2?) {
        // Unregistering from the stored pager first stops a replaced pager from calling into this
        // view, and prevents a double registration when onAttachedToWindow re-runs setup with the
        // same pager.
        this.viewPager?.let {
            // If we already have a ViewPager2 instance and a page change callback
            // then we need to remove that callback from the ViewPager2
            if (pageChangeCallback != null) {
                it.unregisterOnPageChangeCallback(pageChangeCallback!!)
            }
        }

        viewPager?.let {
            this.viewPager = it

            if (pageChangeCallback == null) {
                // Lazily create the page change callback
                pageChangeCallback = PageChangeCallback(this)
            }
            it.registerOnPageChangeCallback(pageChangeCallback!!)
        } ?: run {
            // A null pager clears the stored one, so pageCount drops to 0 and the view measures to
            // zero width.
            this.viewPager = null
        }

        this.pageCount = this.viewPager?.adapter?.itemCount ?: 0
        this.maxVisibleDots = if (pageCount > 5) 5 else pageCount

        // The width depends on maxVisibleDots, so a layout pass is needed as well as a redraw.
        requestLayout()
        invalidate()
    }

    fun attachViewPager(viewPager: ViewPager2?) {
        setupWithViewPager(viewPager)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers the callback again on the stored pager, undoing the unregistration done in
        // onDetachedFromWindow; with no pager stored this only resets pageCount to 0.
        setupWithViewPager(viewPager)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregistering on detach stops the pager from holding on to and invalidating a detached
        // view. The stored pager is kept so a reattach can register again.
        pageChangeCallback?.let { viewPager?.unregisterOnPageChangeCallback(it) }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The worked numbers below assume a width of 10, a gap of 4 (one slot is 14), 8 pages and
        // 5 visible bars.
        val slotSize = indicatorWidth + indicatorGap
        // Fractional part of the scroll position.
        val visiblePos = scrollPosition % 1
        // True while scrolling between the last two pages.
        val safeBufferBefore = visiblePos > 0 && scrollPosition > pageCount - 2
        // The highlight moves over a fixed row while the scroll is at most maxVisibleDots - 2 or
        // in the last transition; 1.5 and 6.5 qualify, 4.5 does not.
        val isLeftin =
            scrollPosition <= maxVisibleDots - 2 || safeBufferBefore
        // Otherwise one extra bar is drawn and the row slides left by the scrolled fraction of a
        // slot, so 4.5 gives 6 bars offset by -7.
        val numOfDots =
            if (isLeftin) maxVisibleDots else maxVisibleDots + 1
        val offset = if (numOfDots == maxVisibleDots) 0f else -visiblePos * slotSize

        // Which position the selected indicator will be edging to.
        val edgeTarget: Float =
            if (isLeftin && safeBufferBefore) {
                (maxVisibleDots - 2) + visiblePos
            } else if (isLeftin) {
                // Over a fixed row the target, in slots, is the scroll position itself; in the
                // last transition it runs from 3 to 4, so 6.5 gives 3.5.
                scrollPosition
            } else {
                // While the row slides the target stays on slot maxVisibleDots - 2, and moves to
                // the last slot only when the scroll rests exactly on the final page.
                if (scrollPosition == pageCount - 1f) {
                    (maxVisibleDots - 1).toFloat()
                } else {
                    (maxVisibleDots - 2).toFloat()
                }
            }

        // Draw the button indicators.
        var buttonCircleX = offset
        for (i in 0 until numOfDots) {
            buttonCircleX += if (i == 0) 0f else (slotSize)
            indicatorRect.set(buttonCircleX, 0f, buttonCircleX + indicatorWidth, indicatorHeight)
            canvas.drawRoundRect(indicatorRect, cornerRadius, cornerRadius, dotPaint)
        }

        var selectedCircleStartPosition: Float
        var selectedCircleEndPosition: Float
        val adjustedEdgeTarget = edgeTarget * slotSize
        val adjustedMaxVisibleDots = maxVisibleDots - 2
        val edgePosInt = scrollPosition.toInt()
        // The slot holding the main highlight: the whole page number, capped at maxVisibleDots -
        // 2.
        val currIndex = if (edgePosInt < adjustedMaxVisibleDots) edgePosInt else adjustedMaxVisibleDots

        // Draw one selected button with distance (if needed).
        if (edgePosInt < adjustedMaxVisibleDots || safeBufferBefore) {
            // Fixed row: the main highlight ends at the right edge of bar currIndex and starts at
            // the target, so it shrinks from the left as the target advances; 1.5 gives 21 to 24,
            // and 2.0 covers the full bar from 28 to 38.
            selectedCircleEndPosition =
                currIndex * indicatorGap + (currIndex + 1) * indicatorWidth
            selectedCircleStartPosition =
                if (adjustedEdgeTarget > selectedCircleEndPosition) selectedCircleEndPosition else adjustedEdgeTarget
        } else {
            // Sliding row: the highlight starts at slot currIndex, or at the next slot on the last
            // page, and its right edge pulls back one slot per page of scroll; 4.5 gives 42 to 45.
            selectedCircleStartPosition =
                (if (edgePosInt == pageCount - 1) currIndex + 1 else currIndex) * slotSize
            selectedCircleEndPosition =
                indicatorWidth - (indicatorWidth + indicatorGap) * visiblePos + selectedCircleStartPosition

            // Clamping keeps the width from going negative.
            if (selectedCircleEndPosition < selectedCircleStartPosition) {
                selectedCircleEndPosition = selectedCircleStartPosition
            }
        }
        indicatorRect.set(
            selectedCircleStartPosition,
            0f,
            selectedCircleEndPosition,
            indicatorHeight
        )
        canvas.drawRoundRect(indicatorRect, cornerRadius, cornerRadius, selectedPaint)

        // Draw an additional small selected button (if needed).
        if (visiblePos > 0) {
            if (edgePosInt < adjustedMaxVisibleDots || safeBufferBefore) {
                // It starts at the next bar and grows by how far the target has passed bar
                // currIndex, capped at one bar width; 1.5 gives 28 to 35 and 6.5 gives 56 to 63.
                selectedCircleStartPosition = (currIndex + 1) * (indicatorWidth + indicatorGap)
                selectedCircleEndPosition = adjustedEdgeTarget - (indicatorWidth + indicatorGap) * currIndex +
                        selectedCircleStartPosition
                if (selectedCircleEndPosition > selectedCircleStartPosition + indicatorWidth) {
                    selectedCircleEndPosition = selectedCircleStartPosition + indicatorWidth
                }
            } else {
                // Start of the main selected button drawn above
                val mainSelectedStart = selectedCircleStartPosition
                // It starts where the shrinking bar ends and is visiblePos of a bar wide. It is
                // then shifted right by the unscrolled share of the gap, so 4.5 gives 49 to 54.
                selectedCircleStartPosition =
                    indicatorWidth - indicatorWidth * visiblePos + mainSelectedStart
                if (selectedCircleStartPosition < mainSelectedStart) {
                    selectedCircleStartPosition = mainSelectedStart
                }
                selectedCircleEndPosition =
                    indicatorWidth - (selectedCircleStartPosition - mainSelectedStart) + selectedCircleStartPosition

                // Move button to the appropriate location on the distance
                selectedCircleStartPosition += (1 - visiblePos) * indicatorGap
                selectedCircleEndPosition += (1 - visiblePos) * indicatorGap
            }
            indicatorRect.set(
                selectedCircleStartPosition,
                0f,
                selectedCircleEndPosition,
                indicatorHeight
            )
            canvas.drawRoundRect(indicatorRect, cornerRadius, cornerRadius, selectedPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The width covers maxVisibleDots bars and the gaps between them, regardless of the
        // parent's specs: 5 bars give 5*10 + 4*4 = 66. With no pages the result of -gap is clamped
        // to 0.
        setMeasuredDimension(
            ((indicatorWidth + indicatorGap) * maxVisibleDots - indicatorGap).toInt().coerceAtLeast(0),
            indicatorHeight.toInt()
        )
    }
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        // The fields are read back in the same crossed order that onSaveInstanceState writes them,
        // so the two methods must change together.
        this.pageCount = state.currentPage
        setSelectedPosition(state.pageCount)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
            ?: return null
        return SavedState(superState).apply {
            // pageCount is stored in currentPage and selectedPosition in pageCount, and
            // onRestoreInstanceState depends on this pairing.
            this.currentPage = pageCount
            this.pageCount = selectedPosition
        }
    }

    companion object

    /**
     * I need to know what the user is doing when scrolling with the ViewPager
     */
    private class PageChangeCallback(private val pageIndicator: ArticlePageIndicator) :
        ViewPager2.OnPageChangeCallback() {

        override fun onPageScrollStateChanged(state: Int) {
            // no-op
        }

        // Store the current scroll position plus the positionOffset; the dots
        // sizes/locations are calculated from it when drawing.
        override fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
        ) {
            pageIndicator.apply {
                // position is the leftmost visible page and positionOffset is its fraction in [0,
                // 1), so the value runs from 0 to pageCount - 1.
                this.scrollPosition = position + positionOffset
                invalidate()
            }
        }

        // Select the page that the user is moving to
        override fun onPageSelected(position: Int) {
            pageIndicator.setSelectedPosition(position)
        }
    }
}
