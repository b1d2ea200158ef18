package com.cylara.frescoZoom.gesture

import android.graphics.PointF
import android.view.GestureDetector
import android.view.MotionEvent
import com.cylara.frescoZoom.NbcZoomableDraweeView

/**
 * Double tap zooms in on the tapped point to the largest scale, or back out when already zoomed.
 */
class DoubleTapGestureListener(
    private val draweeView: NbcZoomableDraweeView
) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        val controller = draweeView.zoomableController
        val viewPoint = PointF(e.x, e.y)
        val imagePoint = controller.mapViewToImage(viewPoint)
        val zoomedOut = controller.getScaleFactor() < (controller.maxScaleFactor + controller.minScaleFactor) / 2
        val scale = if (zoomedOut) controller.maxScaleFactor else controller.minScaleFactor
        controller.zoomToPoint(scale, imagePoint, viewPoint, DURATION_MS)
        return true
    }

    companion object {
        private const val DURATION_MS = 300L
    }
}
