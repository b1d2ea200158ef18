/*
 * Wraps Shimmer's frame layout with a fixed alpha shimmer of 1.5 seconds per cycle that runs only
 * while the view is shown.
 */
package com.cylara.news.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.transition.TransitionManager
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout

class NbcShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ShimmerFrameLayout(context, attrs, 0, 0) {
    init {
        setShimmer(
            Shimmer.AlphaHighlightBuilder()
                .setDuration(1500L)
                .setBaseAlpha(0.10f)
                .setHighlightAlpha(0.80f)
                .build()
        )
    }

    fun show() {
        startShimmer()
        isVisible = true
    }

    fun hide() {
        stopShimmer()
        // hide needs a ViewGroup parent. The delayed transition animates the layout change as the
        // view collapses to GONE.
        TransitionManager.beginDelayedTransition(parent as ViewGroup)
        isGone = true
    }
}
