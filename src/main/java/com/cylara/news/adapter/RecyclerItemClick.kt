/*
 * Observes touches on a RecyclerView without intercepting or handling them; the nested Listener
 * interface declares no methods.
 */
package com.cylara.news.adapter

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class RecyclerItemClick : RecyclerView.OnItemTouchListener {
    interface Listener

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }

    /**
     * Returning false always leaves touches to the child views.
     */
    override fun onInterceptTouchEvent(recyclerView: RecyclerView, event: MotionEvent): Boolean {
        recyclerView.findChildViewUnder(event.x, event.y)
        return false
    }

    override fun onTouchEvent(view: RecyclerView, motionEvent: MotionEvent) {

    }
}
