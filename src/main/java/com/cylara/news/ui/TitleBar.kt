/*
 * Draws a header row with a centered title and, when asked, a tappable left chevron that runs the
 * caller's back callback. Icon and title share one Box, so the title stays centered over the full
 * width whether or not the icon shows.
 */
package com.cylara.news.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.theme.heading3
import com.nbcuni.telemundostation.tlmd48.R

/**
 * Holds no state of its own; the caller decides visibility and what back does.
 */
@Composable
fun TitleBar(
    showBackButton: Boolean,
    onBackClicked: () -> Unit,
    title: String
) {

    // Padding comes after the height, so content gets 56 - 2×16 = 24dp of height, exactly the
    // icon's size.
    Box(
        modifier = Modifier
            .height(56.dp)
            .padding(16.dp)
            .fillMaxWidth()

    ) {
        if (showBackButton) {
            // With no alignment given, the icon sits at the Box's top-start; indication = null
            // means taps show no ripple.
            Image(
                painter = painterResource(id = R.drawable.ic_chevron_left),
                contentDescription = stringResource(id = R.string.close),
                modifier = Modifier
                    .size(24.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onBackClicked() },
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary)
            )
        }

        // Centering is against the Box, not beside the icon, so the title does not shift when the
        // button toggles.
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.heading3
        )
    }
}
