/*
 * Wraps a Material ColorScheme with a light/dark flag and adds colors taken from Android color
 * resources. Every Color getter except grey003 is composable, because it resolves its resource
 * through the current composition's Context or colorResource, so it can only be read inside
 * composable code. grey003 instead lazily caches a raw resource id (an Int), not a Color, which
 * the caller must still resolve.
 */
package com.cylara.news.ui.compose.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import com.nbcuni.telemundostation.tlmd48.R

@Immutable
class NBCUColors(
    val material: ColorScheme,
    val isLight: Boolean) {

    val iconColorLink: Color
        @Composable
        get() {
            val context = LocalContext.current
            // Passing a null theme to getColor resolves the resource without applying any theme
            // attributes.
            return Color(context.resources.getColor(R.color.iconColorLink, null))
        }

    /**
     * The id is computed once per instance on first read; isLight is a val, so the cached choice
     * cannot go stale.
     */
    val grey003 by lazy {
        if (isLight) {
            R.color.grey2
        } else {
            R.color.grey8
        }
    }

    // Note: picks the opposite shade of grey003 for the same flag
    val grey2Or8: Color
        @Composable
        get() {
            val colorId = if (isLight) R.color.grey8 else R.color.grey2
            val context = LocalContext.current
            return Color(context.resources.getColor(colorId, null))
        }

    val grey1: Color
        @Composable
        get() = colorResource(R.color.grey1)

    val greyscale002: Color
        @Composable
        get() = colorResource(R.color.greyscale002)

    val greyscale003: Color
        @Composable
        get() = colorResource(R.color.greyscale003)

    val greyscale012: Color
        @Composable
        get() = colorResource(R.color.greyscale012)

}
