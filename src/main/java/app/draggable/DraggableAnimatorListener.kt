/*
 * Forwards each animation frame of a DraggableView to its listener so that position observers stay
 * in sync while the view animates. Every kind value, listed or not, makes the same call, so kind
 * does not change behavior. The animated value is never read. A frame with no listener attached
 * does nothing.
 */
package app.draggable

import android.animation.ValueAnimator
import com.cylara.news.core.ui.view.DraggableView

class DraggableAnimatorListener(val view: DraggableView,
                                val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                with(view) {
                    listener?.onPositionChanged()
                }
            }
            1 -> {
                with(view) {
                    listener?.onPositionChanged()
                }
            }
            2 -> {
                with(view) {
                    listener?.onPositionChanged()
                }
            }
            3 -> {
                with(view) {
                    listener?.onPositionChanged()
                }
            }
            4 -> {
                with(view) {
                    listener?.onPositionChanged()
                }
            }
            5 -> {
                with(view) {
                    listener?.onPositionChanged()
                }
            }
            6 -> {
                with(view) {
                    listener?.onPositionChanged()
                }
            }
            else -> {
                with(view) {
                    listener?.onPositionChanged()
                }
            }
        }
    }
}
