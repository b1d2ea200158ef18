/*
 * Lets a view be dragged inside its parent while dragEnabled is true, then snaps it to an edge
 * chosen by stickyAxis on release. onInterceptTouchEvent records the down position and takes the
 * gesture from children once the finger passes the touch slop. onTouchEvent then moves the view,
 * clamped between the stored margins and the far parent edges, and on release animates it to one
 * side. The listener hears every move and every animation frame, and a release near the start
 * position counts as a click.
 */
package com.cylara.news.core.ui.view

import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class DraggableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = DEFAULT_FLAGS,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * NON_STICKY leaves the view where it was dropped; the other modes snap along X, Y or both.
     */
    enum class Mode {NON_STICKY, STICKY_X, STICKY_Y, STICKY_XY}

    /**
     * Called on every drag move and every snap animation frame, so a listener can follow the
     * view's position.
     */
    interface DraggableListener {
        fun onDragged()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }


    /**
     * Raw screen position at touch down, used only for the touch-slop test.
     */
    private var touchDownRawX = 0f
    private var touchDownRawY = 0f
    /**
     * Position at touch down, compared on release to decide whether the gesture was a click.
     */
    private var startX = 0f
    /**
     * View x minus finger raw x at touch down; adding it to later raw x keeps the grab point under
     * the finger. Example: view at 100 and finger at 300 give -200, so the finger at 350 puts the
     * view at 150.
     */
    private var offsetX = 0f
    private var startY = 0f
    private var offsetY = 0f
    /**
     * startMargin, topMargin and endMargin bound the drag on the left, top and right; the bottom
     * limit uses baseTopMargin.
     */
    private var startMargin = 0f
    private var topMargin = 0f
    private var endMargin = 0f
    private var baseTopMargin = 0f
    private val animated = true
    /**
     * Distance a finger must move on either axis before a drag begins.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var listener: DraggableListener? = null
    var dragEnabled: Boolean = false
    var stickyAxis: Mode = Mode.STICKY_X


    init {
        // Margins are read once at construction; without margin layout params they all stay 0.
        if (layoutParams is MarginLayoutParams) {
            startMargin = (layoutParams as MarginLayoutParams).marginStart.toFloat()
            topMargin = (layoutParams as MarginLayoutParams).topMargin.toFloat()
            endMargin = (layoutParams as MarginLayoutParams).marginEnd.toFloat()
            baseTopMargin = topMargin
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if(!dragEnabled) { return false }
        return when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps ancestors from intercepting this gesture while it may become a drag;
                // released on up or cancel.
                parent.requestDisallowInterceptTouchEvent(true)
                touchDownRawX = ev.rawX
                touchDownRawY = ev.rawY
                // Same bookkeeping as onTouchEvent's down branch, needed because a child may
                // consume the down, and then onTouchEvent never sees it.
                offsetX = x - ev.rawX
                offsetY = y - ev.rawY
                startX = x
                startY = y
                // Returning false lets the down still reach children, so their clicks keep
                // working.
                false
            }
            MotionEvent.ACTION_MOVE -> {
                // Example: if the slop were 8, a 10 px move on either axis intercepts; children
                // then get ACTION_CANCEL and later events come to onTouchEvent.
                val isIntercept =
                    abs(ev.rawX - touchDownRawX) > touchSlop || abs(ev.rawY - touchDownRawY) > touchSlop
                return isIntercept && dragEnabled
            }
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
                false
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
                false
            }
            else -> {
                false
            }
        }
    }

    /**
     * Handles the drag itself, whether the gesture arrived through interception or because no
     * child took the down.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if(!dragEnabled) { return false }
        val parent = parent as View
        val parentHeight: Int = parent.height
        val parentWidth: Int = parent.width
        // Largest allowed x puts the view's right edge endMargin inside the parent. Example:
        // parent 1080, view 200, endMargin 16 give 864.
        val stickyX = parentWidth - width - endMargin
        // Half the parent's width, compared with the finger's raw x on release to pick a side.
        val centeredX = parentWidth / 2
        // Largest allowed y leaves a gap of baseTopMargin below the view.
        val stickyY = parentHeight - height - baseTopMargin
        val centeredY = parentHeight / 2

        return when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                offsetX = x - event.rawX
                offsetY = y - event.rawY
                startX = x
                startY = y
                // Returning true claims the gesture so the following moves and the up arrive here.
                true
            }
            MotionEvent.ACTION_MOVE -> {
                // Example: offset -200 and finger at 50 give -150, which is clamped up to
                // startMargin.
                this.x =
                    min(stickyX, max(startMargin, event.rawX + offsetX))
                this.y =
                    min(stickyY, max(topMargin, event.rawY + offsetY))
                listener?.onDragged()
                true
            }
            MotionEvent.ACTION_UP -> {
                // Each sticky axis snaps to its far limit when the finger is at or past the
                // parent's midpoint, else to its start margin.
                when(stickyAxis) {
                    Mode.STICKY_X -> {
                        // Example: parent 1080 gives a midpoint of 540; a release at raw x 600
                        // snaps right to stickyX.
                        if (event.rawX >= centeredX) {
                            if (animated) {
                                animate()
                                    .x(stickyX)
                                    .setDuration(250L)
                                    .setUpdateListener { listener?.onDragged() }
                                    .setListener(object : AnimatorListenerAdapter() {})
                                    .start()
                            } else {
                                this.x = stickyX
                            }
                        }
                        else {
                            if (animated) {
                                animate()
                                    .x(startMargin)
                                    .setDuration(250L)
                                    .setUpdateListener { listener?.onDragged() }
                                    .start()
                            } else {
                                this.x = startMargin
                            }
                        }
                    }
                    Mode.STICKY_Y -> {
                        if (event.rawY >= centeredY) {
                            if (animated){
                                animate()
                                    .y(stickyY)
                                    .setDuration(250L)
                                    .setUpdateListener { listener?.onDragged() }
                                    .start()
                            } else {
                                this.y = stickyY
                            }
                        }
                        else {
                            if(animated){
                                animate()
                                    .y(topMargin)
                                    .setDuration(250L)
                                    .setUpdateListener { listener?.onDragged() }
                                    .start()
                            } else {
                                this.y = topMargin
                        }
                        }

                    }
                    // Applies both the X and the Y snap, each decided independently.
                    Mode.STICKY_XY -> {
                        if (event.rawX >= centeredX) {
                            if (animated){
                                animate()
                                    .x(stickyX)
                                    .setDuration(250L)
                                    .setUpdateListener { listener?.onDragged() }
                                    .start()
                            } else {
                                this.x = stickyX
                            }
                        }
                        else {
                            if(animated){
                                animate()
                                    .x(startMargin)
                                    .setDuration(250L)
                                    .setUpdateListener { listener?.onDragged() }
                                    .start()
                            } else {
                                this.x = startMargin
                            }
                        }
                        if (event.rawY >= centeredY) {
                            if (animated){
                                animate()
                                    .y(stickyY)
                                    .setDuration(250L)
                                    .setUpdateListener { listener?.onDragged() }
                                    .start()
                            } else {
                                this.y = stickyY
                            }
                        }
                        else {
                            if(animated){
                                animate()
                                    .y(topMargin)
                                    .setDuration(250L)
                                    .setUpdateListener { listener?.onDragged() }
                                    .start()
                            } else {
                                this.y = topMargin
                            }
                        }
                    }
                    else -> {
                    }
                }
                // With animated snaps the view has not moved yet here, so this compares the drop
                // position with the start. Example: a 10 px by 20 px movement is within 25 on both
                // axes and counts as a click.
                if (abs(this.x - startX) <= 25f && abs(this.y - startY) <= 25f) {
                    performClick()
                }
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Only one listener is kept; a new call replaces the previous one.
     */
    fun setListener(listener: DraggableListener) {
        this.listener = listener
    }

}
