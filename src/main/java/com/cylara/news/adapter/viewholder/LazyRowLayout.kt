/*
 * A FrameLayout that reports it can scroll horizontally in either direction, whatever its content.
 */
package com.cylara.news.adapter.viewholder

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class LazyRowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0, 0) {
    override fun canScrollHorizontally(direction: Int): Boolean {
        return true
    }
}
