/*
 * When a dynamic animation ends, whether it finished or was canceled, turns off the highlight on
 * the held in-app message view.
 */
package com.cylara.news.news.topnews

import androidx.dynamicanimation.animation.DynamicAnimation

class InAppMessageAnimationEndListener  (
    val inAppMessageView: InAppMessageView) :
    DynamicAnimation.OnAnimationEndListener {
    override fun onAnimationEnd(
        animation: DynamicAnimation<*>?,
        canceled: Boolean,
        value: Float,
        velocity: Float
    ) {
        inAppMessageView.run {
            setHighlight(false)
        }
    }

}
