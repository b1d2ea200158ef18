/*
 * Placeholder surface: full width and 105 dp tall, filled with a greyscale color from the
 * composition-local theme colors, holding the striped column from weatherShimmerContent13.
 */
package com.cylara.news.ui.weather

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.cylara.news.ui.compose.theme.LocalNBCUColors

/**
 * Height is set before padding, so the 16 dp on top and bottom comes out of the 105 dp and leaves
 * 73 dp for the stripes.
 */
@Suppress(
    "Unused",
    "UnusedPrivateMember"
)
internal val weatherShimmerContent14: @Composable (() -> Unit) = {
    val modifier = Modifier.fillMaxWidth().height(105.dp).padding(16.dp)
    Surface(
        modifier = modifier,
        color = LocalNBCUColors.current.greyscale002,
        content = weatherShimmerContent13
    )
}
