/*
 * Draws an image whose opacity can pulse endlessly between full and partial visibility, with a
 * preview that uses a drawable resource. The infinite transition runs whether or not blinking is
 * on. The blink flag only decides whether its animated alpha or a fixed 1 is applied through a
 * graphics layer.
 */
package com.cylara.news.ui.compose

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.nbcuni.telemundostation.tlmd48.R

@Composable
fun BlinkingImage(
    painter: Painter,
    modifier: Modifier = Modifier,
    scale: ContentScale = ContentScale.None,
    filter: ColorFilter? = null,
    blink: Boolean = false
) {
    val infiniteTransition = rememberInfiniteTransition()
    // Alpha goes from 1 to 0.3 over 500 ms and then back in reverse, so one full fade-out and
    // fade-in cycle takes 1000 ms.
    val alpha by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0.3f,
        animationSpec = infiniteRepeatable(
            animation = tween(500),
            repeatMode = RepeatMode.Reverse
        )
    )

    //use a custom Modifier with graphicsLayer
    val blinkingModifier = if (blink) {
        modifier.graphicsLayer(alpha = alpha)
    } else {
        modifier.graphicsLayer(alpha = 1f) //keep fully visible when not blinking
    }

    // No content description is given, so accessibility services treat the image as decorative,
    // with nothing to announce.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = blinkingModifier,
        contentScale = scale,
        colorFilter = filter
    )
}

@Composable
@Preview
fun PreviewBlinkingImage() {
    BlinkingImage(
        painter = painterResource(id = R.drawable.ic_gps_unselected)
    )
}
