/*
 * Renders a titled, horizontally scrolling section: an optional uppercase heading with a two-tone
 * rule beneath it, then a LazyRow whose items come from the caller's content lambda. A caller can
 * pass its own LazyListState to keep or control the scroll position. Otherwise one is remembered
 * for this composition. DecorativeDivider draws the rule, and the preview fills the row with three
 * items from podcastItemLambda.
 */
package com.cylara.news.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cylara.news.ui.compose.theme.LocalNBCUColors
import com.cylara.news.ui.compose.theme.arthouseFontFamily

@Composable
fun HorizontalScrollScaffold(
    title: String,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: Dp = 20.dp,
    content: LazyListScope.() -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        // An empty title drops both the heading and the divider, so only the row remains, still
        // offset at its top by contentPadding.
        title.takeIf(String::isNotEmpty)?.let {
            Text(
                text = it.uppercase(),
                color = MaterialTheme.colorScheme.primary,
                style = TextStyle(
                    fontFamily = arthouseFontFamily,
                    fontWeight = FontWeight.Bold,
                    fontSize = 20.sp,
                    lineHeight = 20.sp,
                ),
                modifier = Modifier.padding(start = 16.dp, bottom = 8.dp),
            )
            DecorativeDivider()
        }

        // contentPadding is applied only as top padding, spacing the row below the divider, or
        // below the column's top edge when there is no title. It gives the items no horizontal
        // inset.
        LazyRow(
            state = state, modifier = Modifier.padding(top = contentPadding), content = content
        )
    }
}

@Composable
fun DecorativeDivider() {
    // An 86dp accent segment is followed by a grey segment that fills the remaining width. The
    // 16dp side insets line the rule up with the heading's start padding.
    Row(modifier = Modifier.padding(horizontal = 16.dp)) {
        HorizontalDivider(
            modifier = Modifier.width(86.dp), thickness = 2.dp, color = LocalNBCUColors.current.iconColorLink
        )
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(), thickness = 2.dp, color = LocalNBCUColors.current.greyscale002
        )
    }
}

@Preview
@Composable
private fun PreviewHorizontal() {
    HorizontalScrollScaffold(title = "Podcast") {
        items(3, itemContent = podcastItemLambda)
    }
}
