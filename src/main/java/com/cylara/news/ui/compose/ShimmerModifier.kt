/*
 * Gives a composable a background that fades back and forth between two greyscale colors for as
 * long as it stays in composition, and records its laid-out size in state kept for each element.
 */
package com.cylara.news.ui.compose

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.IntSize
import com.nbcuni.telemundostation.tlmd48.R

fun Modifier.shimmerEffect(): Modifier {
    val enabled = true
    // composed gives each element that uses this modifier its own remembered size, transition and
    // colors; returning this when not enabled leaves the element without the effect.
    return composed {
        if (!enabled) return@composed this
        var size by remember {
            mutableStateOf(IntSize.Zero)
        }
        val transition = rememberInfiniteTransition(label = "shimmer∞")
        val startColor = colorResource(id = R.color.greyscale002)
        val endColor = colorResource(id = R.color.greyscale003)
        // One tween moves linearly from start to end in 1000 ms and Reverse plays it back, so a
        // full cycle takes 2000 ms and at 500 ms the color is halfway.
        val color by transition.animateColor(
            initialValue = startColor,
            targetValue = endColor,
            animationSpec = infiniteRepeatable(
                animation = tween(1000, easing = LinearEasing),
                repeatMode = RepeatMode.Reverse
            ), label = "shimmerTween"
        )
        // A SolidColor brush fills the whole bounds with the current color, and size is rewritten
        // after each layout placement.
        background(
            brush = SolidColor(color)
            ).onGloballyPositioned {
            size = it.size
        }
    }
}
