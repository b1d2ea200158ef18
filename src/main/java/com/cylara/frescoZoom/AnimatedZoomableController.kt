package com.cylara.frescoZoom

import android.animation.ValueAnimator
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.view.animation.DecelerateInterpolator

/**
 * Keeps the zoom and pan transform of an image shown in a view: the scale stays between the
 * minimum and maximum factors and the image never leaves a gap at an edge it covers. Zooming to a
 * point can be animated.
 */
class AnimatedZoomableController {

    private val transform = Matrix()
    private val imageBounds = RectF()
    private val viewBounds = RectF()
    private val transformedBounds = RectF()
    private val values = FloatArray(9)
    private var animator: ValueAnimator? = null

    var minScaleFactor = 1f
    var maxScaleFactor = 3f

    /**
     * Called after every change of the transform, so the view can redraw.
     */
    var onTransformChanged: (() -> Unit)? = null

    fun getTransform(): Matrix = transform

    fun setImageBounds(bounds: RectF) {
        if (bounds != imageBounds) {
            imageBounds.set(bounds)
            limit()
        }
    }

    fun setViewBounds(bounds: RectF) {
        viewBounds.set(bounds)
    }

    fun getScaleFactor(): Float {
        transform.getValues(values)
        return values[Matrix.MSCALE_X]
    }

    fun isIdentity(): Boolean = transform.isIdentity

    fun isAnimating(): Boolean = animator?.isRunning == true

    /**
     * Maps a point of the view to the same point of the unzoomed image, both in view coordinates.
     */
    fun mapViewToImage(viewPoint: PointF): PointF {
        val inverse = Matrix()
        transform.invert(inverse)
        val points = floatArrayOf(viewPoint.x, viewPoint.y)
        inverse.mapPoints(points)
        return PointF(points[0], points[1])
    }

    /**
     * Scales by factor around the focus point, within the scale limits.
     */
    fun scaleBy(factor: Float, focusX: Float, focusY: Float) {
        val current = getScaleFactor()
        val target = (current * factor).coerceIn(minScaleFactor, maxScaleFactor)
        val applied = target / current
        transform.postScale(applied, applied, focusX, focusY)
        limit()
    }

    fun translateBy(dx: Float, dy: Float) {
        transform.postTranslate(dx, dy)
        limit()
    }

    /**
     * Zooms so that imagePoint (a point of the unzoomed image, in view coordinates) lands on
     * viewPoint at the given scale; durationMs 0 applies it at once.
     */
    fun zoomToPoint(scale: Float, imagePoint: PointF, viewPoint: PointF, durationMs: Long) {
        val target = Matrix()
        val clamped = scale.coerceIn(minScaleFactor, maxScaleFactor)
        target.setScale(clamped, clamped)
        val mapped = floatArrayOf(imagePoint.x, imagePoint.y)
        target.mapPoints(mapped)
        target.postTranslate(viewPoint.x - mapped[0], viewPoint.y - mapped[1])
        animator?.cancel()
        if (durationMs <= 0) {
            transform.set(target)
            limit()
            return
        }
        val start = FloatArray(9).also { transform.getValues(it) }
        val end = FloatArray(9).also { target.getValues(it) }
        val step = FloatArray(9)
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = durationMs
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                val fraction = it.animatedValue as Float
                for (i in 0 until 9) step[i] = start[i] + (end[i] - start[i]) * fraction
                transform.setValues(step)
                limit()
            }
            start()
        }
    }

    fun reset() {
        animator?.cancel()
        transform.reset()
        onTransformChanged?.invoke()
    }

    /**
     * Moves the image back so that it covers the view where it is larger than the view, and is
     * centred where it is smaller.
     */
    private fun limit() {
        transformedBounds.set(imageBounds)
        transform.mapRect(transformedBounds)
        val dx = offset(transformedBounds.left, transformedBounds.right, viewBounds.left, viewBounds.right)
        val dy = offset(transformedBounds.top, transformedBounds.bottom, viewBounds.top, viewBounds.bottom)
        if (dx != 0f || dy != 0f) transform.postTranslate(dx, dy)
        onTransformChanged?.invoke()
    }

    private fun offset(start: Float, end: Float, limitStart: Float, limitEnd: Float): Float {
        val size = end - start
        val limitSize = limitEnd - limitStart
        if (size <= 0f || limitSize <= 0f) return 0f
        return when {
            size < limitSize -> (limitStart + limitEnd) / 2 - (start + end) / 2
            start > limitStart -> limitStart - start
            end < limitEnd -> limitEnd - end
            else -> 0f
        }
    }
}
