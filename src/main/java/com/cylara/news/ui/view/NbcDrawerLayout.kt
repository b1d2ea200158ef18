/*
 * A drawer layout whose touch interception can be switched off, so that child views get gestures
 * the drawer would otherwise claim.
 */
package com.cylara.news.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.drawerlayout.widget.DrawerLayout

/**
 * DrawerLayout that doesn't intercept touches while [interceptBlocked] is true.
 */
class NbcDrawerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : DrawerLayout(context, attrs, 0) {

    var interceptBlocked: Boolean = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // While blocked, the superclass interception logic is skipped entirely for these events.
        return !interceptBlocked && super.onInterceptTouchEvent(ev)
    }
}
