/*
 * Snaps a RecyclerView so the chosen item's start edge lines up with the list's padded start,
 * instead of being centred as in `LinearSnapHelper`. `findSnapView` picks the target view and
 * records `snapPosition`. `calculateDistanceToFinalSnap` then measures how far that view's start
 * sits from the start padding on each scrollable axis. The orientation helpers come from
 * `LinearSnapHelper`'s private getters through reflection.
 */
package com.cylara.news

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.Method

/**
 * LinearSnapHelper that snaps to the start of the view instead of the center.
 */
class LinearSnapBeginHelper : LinearSnapHelper() {
    /**
     * The method is looked up when the helper is constructed. `isAccessible` is needed because the
     * getter is private. If the method is absent, construction throws `NoSuchMethodException`.
     */
    private val horizontalHelperMethod: Method =
        LinearSnapHelper::class.java.getDeclaredMethod("getHorizontalHelper", RecyclerView.LayoutManager::class.java).apply { isAccessible = true }
    private val verticalHelperMethod: Method =
        LinearSnapHelper::class.java.getDeclaredMethod("getVerticalHelper", RecyclerView.LayoutManager::class.java).apply { isAccessible = true }

    /**
     * Set by `findSnapView` to one past the visible position it examined.
     */
    var snapPosition: Int = 0

    /**
     * For example, a target whose decorated start is at 120 px with 16 px of start padding gives a
     * scroll of 104 px. A start inside the padding gives a negative value, which scrolls back. An
     * axis that cannot scroll stays 0.
     */
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        val out = intArrayOf(0, 0)
        if (layoutManager.canScrollHorizontally()) {
            val helper = horizontalHelperMethod.invoke(this, layoutManager) as OrientationHelper
            out[0] = helper.getDecoratedStart(targetView) - helper.startAfterPadding
        }
        if (layoutManager.canScrollVertically()) {
            val helper = verticalHelperMethod.invoke(this, layoutManager) as OrientationHelper
            out[1] = helper.getDecoratedStart(targetView) - helper.startAfterPadding
        }
        return out
    }

    override fun findSnapView(manager: RecyclerView.LayoutManager): View? {
        return if (manager is LinearLayoutManager) {
            var resultView: View? = null
            // Try to get last visible item first
            val lastVisibleItemPosition = manager.findLastVisibleItemPosition()
            // Equals `itemCount` only when the last visible item is the adapter's final item. With
            // 10 items, last visible position 9 gives 10.
            snapPosition = lastVisibleItemPosition + 1
            val lastVisibleView = manager.findViewByPosition(lastVisibleItemPosition)
            //if last element is visible and more than half of its width is visible
            if (snapPosition == manager.itemCount && lastVisibleView != null && isViewHalfVisible(lastVisibleView)) {
                resultView = lastVisibleView
            } else {
                // Otherwise, get first visible item
                val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
                snapPosition = firstVisibleItemPosition + 1

                val firstVisibleView = manager.findViewByPosition(firstVisibleItemPosition)
                if (firstVisibleView != null) {
                    resultView = firstVisibleView
                    //if first is not half visible then take second
                    if (!isViewHalfVisible(resultView)) {
                        // The next position may not be laid out yet, in which case the result is
                        // null and no snap happens.
                        resultView = manager.findViewByPosition(snapPosition)
                    }
                }
            }
            return resultView
        } else {
            // Other layout managers fall back to the parent's centre-based choice, while the
            // distance is still measured to the start.
            super.findSnapView(manager)
        }
    }

    companion object {
        /**
         * Compares only horizontal visibility. A 300 px wide view with 160 px on screen gives
         * 0.53, which is true. Exactly 150 px gives 0.5, which is false, since the test is strict.
         */
        fun isViewHalfVisible(view: View): Boolean {
            val r = Rect()
            view.getGlobalVisibleRect(r)
            val widthVisible: Int = r.right - r.left
            return widthVisible.toFloat() / view.width > 0.5f
        }
    }
}
