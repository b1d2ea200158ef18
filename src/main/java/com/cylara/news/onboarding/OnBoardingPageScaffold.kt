/*
 * Lays out one onboarding page as a vertical column. A shadowed surface holding the page's
 * background image takes the height left over, and below it a constrained text block shows a
 * zero-prefixed page number, a header and a description read from string resources in the given
 * state. The text block's width and minimum height are chosen from the device type and orientation
 * before the layout is built. A tinted decorative image is positioned from the text column's own
 * corner.
 */
package com.cylara.news.onboarding

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout


import coil.compose.AsyncImage

import com.cylara.news.extension.isTablet
import com.cylara.news.ui.compose.theme.arthouseFontFamily
import com.cylara.news.ui.compose.theme.BodyLarge
import com.cylara.news.ui.compose.theme.Density
import com.nbcuni.telemundostation.tlmd48.R

@Composable
internal fun OnBoardingPageScaffold(
    state: OnBoardingPageState,
    bitmap: ImageBitmap?
) {
    val configuration = LocalConfiguration.current
    // Landscape screens leave less vertical room, so the text area's minimum height drops from
    // 250dp to 155dp.
    val minHeight = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) { 155.dp } else { 250.dp }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        // weight(1f) gives the surface whatever column height the text block leaves, so a taller
        // text block shrinks the image area.
        Surface(
            modifier = Modifier.weight(1f),
            shadowElevation = 8.dp
        ) {
            // Fill the surface by cropping and align the image to the bottom
            AsyncImage(
                model = state.backgroundImage,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                alignment = Alignment.BottomCenter,
            )
        }
        // On tablets the content width is also the description's minimum width
        var tabletWidth: Dp? = null
        // Tablets get a fixed width from the theme's Density value, while phones fill the width
        // minus 40dp on each side; both keep the 36dp top gap and the orientation-based minimum
        // height.
        val baseModifier = if (LocalContext.current.isTablet()) {
            tabletWidth = MaterialTheme.Density.width
            Modifier
                .padding(top = 36.dp)
                .width(tabletWidth)
                .defaultMinSize(minHeight = minHeight)
        } else {
            Modifier
                .padding(top = 36.dp)
                .padding(horizontal = 40.dp)
                .defaultMinSize(minHeight = minHeight)
                .fillMaxWidth()
        }
        // Centering matters on tablets, where the fixed-width block can be narrower than the
        // column.
        ConstraintLayout(modifier = baseModifier.align(Alignment.CenterHorizontally)) {
            val (grain, text) = createRefs()
            AsyncImage(
                model = R.drawable.ic_grain,
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(grain) {
                        // The offsets are measured from the text column's top-left corner, so
                        // moving the text moves the decoration with it.
                        start.linkTo(text.start, (-20).dp)
                        top.linkTo(text.top, (-36).dp)
                    }
                    .size(width = 175.dp, height = 164.dp),
                colorFilter = ColorFilter.tint(Color.Cyan)
            )
            // Only the text column is anchored to the parent; the decoration takes its position
            // from the text.
            Column(modifier = Modifier.constrainAs(text) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }, verticalArrangement = Arrangement.spacedBy(16.dp)) {
                // A literal zero is prepended to the page number, so a pageNo of 3 renders as
                // "03".
                Text(
                    text = StringBuilder("0").append(state.pageNo).toString(),
                    color = MaterialTheme.colorScheme.secondary,
                    fontFamily = arthouseFontFamily,
                    style = MaterialTheme.typography.headlineLarge
                )
                Text(
                    text = stringResource(state.header),
                    color = MaterialTheme.colorScheme.primary,
                    fontFamily = arthouseFontFamily,
                    style = MaterialTheme.typography.headlineLarge
                )
                // Off tablets tabletWidth stays null, so the minimum width falls back to 0dp and
                // adds no constraint.
                Text(
                    text = stringResource(state.description),
                    modifier = Modifier
                        .defaultMinSize(minWidth = tabletWidth ?: 0.dp)
                        .padding(bottom = 8.dp),
                    style = MaterialTheme.typography.BodyLarge
                )
            }
        }
    }
}
