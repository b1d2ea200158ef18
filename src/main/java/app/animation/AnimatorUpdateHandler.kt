/*
 * Drives three kinds of animation from a single ValueAnimator update listener, chosen by kind: 0
 * blends a zoom controller's transform matrix, 1 sets a view's height, and any other value fades a
 * drawer's scrim. The target is cast to the type its kind expects, so a mismatched pair throws
 * ClassCastException on the first frame.
 */
package app.animation

import android.animation.ValueAnimator
import androidx.core.graphics.ColorUtils
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.navigation.DrawerLayoutUtils
import com.cylara.frescoZoom.controller.AnimatedZoomableController
import com.cylara.news.core.ui.view.ExpandableTextView

class AnimatorUpdateHandler(val target: Any,
                            val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                with(target as AnimatedZoomableController) {
                    val fraction = animation.animatedValue as Float
                    // blend the 3x3 matrix values between the actual and the target transform
                    for (i in 0..8) tempValues[i] = fraction * targetValues[i] + (1f - fraction) * actualValues[i]
                    tempMatrix.setValues(tempValues)
                    // The blended matrix is applied before onTransformChanged, so listeners read
                    // the new frame.
                    activeTransform.set(tempMatrix)
                    onTransformChanged()
                }
            }
            1 -> {
                with(target as ExpandableTextView) {
                    // The animator must produce Int values; a Float animator fails this cast.
                    val valueVertical = animation.animatedValue as Int
                    val layoutParams = layoutParams
                    val layoutParamsHeight = valueVertical
                    layoutParams.height = layoutParamsHeight
                    // Assigning the params back makes the view request a new layout at the new
                    // height.
                    setLayoutParams(layoutParams)
                }
            }
            else -> {
                with(target as DrawerLayout) {
                    // The alpha moves linearly from DrawerLayoutUtils.a at fraction 0 to 0 at
                    // fraction 1, and setAlphaComponent keeps the constant's RGB. For example, a
                    // start of 200 gives 100 at fraction 0.5.
                    setScrimColor(
                        ColorUtils.setAlphaComponent(
                            -0x67000000,
                            AnimationUtils.lerp(DrawerLayoutUtils.a, 0, animation.animatedFraction)
                        )
                    )
                }
            }
        }
    }
}
