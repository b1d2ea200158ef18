/*
 * Returning true consumes every event, so the view's own touch handling never runs.
 */
package com.cylara.news.ui.forecast

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Takes every touch on the map of the forecast screen's edit mode, so the map cannot be panned or
 * zoomed there.
 */
class ForecastTouchListener : View.OnTouchListener {
    /**
     * Lint is silenced because the listener never calls performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean = true
}
