/*
 * Handles clicks on an in-app message view according to the action code fixed at construction,
 * where any code other than 0 is passed on to InAppMessageView.handleTap.
 */
package com.cylara.news.news.topnews

import android.view.View
import android.view.animation.DecelerateInterpolator

class InAppMessageClickListener(
    val inAppMessageView: InAppMessageView,
    private val action: Int,
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // slide the message up out of view, then remove it
            0 -> inAppMessageView.run {
                // The Y offset is minus the view's height read at click time, so a 120 px tall
                // view ends 120 px above its laid-out spot while fading to transparent over 500
                // ms.
                animate()
                    .translationY(-height.toFloat())
                    .alpha(0.0f)
                    .setDuration(500L)
                    .setInterpolator(DecelerateInterpolator())
                    .setListener(RemoveViewAnimatorListener(this))
                    .start()
            }
            else -> InAppMessageView.handleTap(inAppMessageView)
        }
    }
}
