/*
 * Wraps a scrollable child inside a ViewPager2. Drags along the pager's axis go to the child while
 * it can still scroll that way, and to the pager otherwise. On each intercepted event it looks up
 * the nearest ViewPager2 ancestor and asks its parent chain to allow or disallow interception.
 */
package com.cylara.news.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableHost(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var touchDownX = 0f
    private var touchDownY = 0f

    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    /**
     * Walks up the ancestors on every access. It is null when no ViewPager2 is above, and touches
     * are then left alone.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var parentView = parent as? View

            while (parentView != null && parentView !is ViewPager2) {
                parentView = parentView.parent as? View
            }

            return parentView as? ViewPager2
        }

    private fun canChildScroll(delta: Float, orientation: Int): Boolean {
        // Delta is finger movement, so its sign is inverted: dragging right (dx = 30) asks whether
        // the child can scroll left (-1). A zero delta gives direction 0.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(direction) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        parentViewPager?.run {
            val orientation = orientation
            var disallowParentIntercept = false
            // Nothing is changed when the child cannot scroll either way along the pager's axis.
            if (canChildScroll(-1f, orientation) || canChildScroll(1f, orientation)) {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchDownX = e.x
                        touchDownY = e.y
                        this@NestedScrollableHost.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dx: Float = e.x - touchDownX
                        val dy: Float = e.y - touchDownY
                        val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                        // Movement along the pager's own axis is halved, so a drag counts as
                        // parallel only when it is clearly so. On a horizontal pager, dx 40 and dy
                        // 25 give 20 against 25, which is treated as perpendicular.
                        val scaledDx: Float =
                            dx.absoluteValue * if (isVpHorizontal) .5f else 1f
                        val scaledDy: Float =
                            dy.absoluteValue * if (isVpHorizontal) 1f else .5f

                        if (scaledDx > touchSlop || scaledDy > touchSlop) {
                            disallowParentIntercept = if (isVpHorizontal == (scaledDy > scaledDx)) {
                                // Gesture is perpendicular, allow all parents to intercept
                                false
                            } else {
                                // Gesture is parallel, query child if movement in that direction is possible
                                if (isVpHorizontal) {
                                    canChildScroll(dx, orientation)
                                } else {
                                    canChildScroll(dy, orientation)
                                }
                            }
                            this@NestedScrollableHost.parent.requestDisallowInterceptTouchEvent(disallowParentIntercept)
                        }
                    }
                }
            }
        }

        // Interception itself stays at FrameLayout's default; this host only steers its ancestors.
        return super.onInterceptTouchEvent(e)
    }
}
