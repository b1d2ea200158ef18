/*
 * Bottom-sheet callback that does nothing while the sheet slides and throws NullPointerException
 * once the sheet settles collapsed, hidden, expanded or half-expanded.
 */
package com.cylara.news

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

private class BottomSheetDismissCallback : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Dragging and settling match no branch and pass silently.
        when (newState) {
            BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN -> throw NullPointerException()
            BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_HALF_EXPANDED -> throw NullPointerException()
        }
    }
}
