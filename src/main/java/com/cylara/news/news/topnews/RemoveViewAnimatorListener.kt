/*
 * Calls the view's close listener when the fade-out ends, reading closeListener only then, so the
 * listener set at that moment is the one told.
 */
package com.cylara.news.news.topnews

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class RemoveViewAnimatorListener(val view: InAppMessageView): AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.let {
            val messageClosedListener = it.closeListener
            messageClosedListener?.onMessageClose()
        }
    }
}
