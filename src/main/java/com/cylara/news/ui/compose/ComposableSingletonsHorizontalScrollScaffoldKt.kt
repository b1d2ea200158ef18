/*
 * Renders a lazy-list item as "Podcast #" plus its index, so index 3 shows "Podcast #3".
 */
package com.cylara.news.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val podcastItemLambda: @Composable LazyItemScope.(Int) -> Unit = { index ->
    Text(
        text = "Podcast #$index"
    )
}
