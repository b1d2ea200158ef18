/*
 * Draws a row of podcast cards, each showing an article's image above its title. PodcastLayout
 * gets a ComposeViewModel from the current ViewModelStoreOwner and passes HorizontalScrollScaffold
 * the list state the view model returns for this section title. It also passes an items block that
 * draws one PodcastItemView per entry, with spacers around each card. PodcastItemView pads short
 * titles with newlines after layout so every card keeps the same title height.
 */
package com.cylara.news.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.cylara.news.model.Article
import com.cylara.news.ui.model.ListItemModel

/**
 * Builds a card 240dp wide: a 240dp square image fitted inside it, and a title box below it on the
 * theme background.
 */
@Composable
fun PodcastItemView(article: Article, modifier: Modifier) {
    Surface(modifier = modifier, shape = RoundedCornerShape(4.dp)) {
        Column(
            modifier = Modifier.fillMaxHeight(), verticalArrangement = Arrangement.Top
        ) {
            AsyncImage(
                model = article.imageUrl,
                contentDescription = "",
                modifier = Modifier.size(240.dp),
                contentScale = ContentScale.Fit
            )
            Box(
                modifier = Modifier
                    .width(240.dp)
                    .background(MaterialTheme.colorScheme.background),
                contentAlignment = Alignment.TopStart
            ) {
                // Trailing newlines so the title always takes up three lines
                val titlePadding = remember { mutableStateOf("") }
                Text(
                    modifier = Modifier.padding(10.dp),
                    text = "${article.title}${titlePadding.value}",
                    color = MaterialTheme.colorScheme.primary,
                    maxLines = 3,
                    style = MaterialTheme.typography.titleSmall,
                    overflow = TextOverflow.Ellipsis,
                    onTextLayout = remember {
                        {
                            // Worked example: a title that lays out on one line gives lineCount 1,
                            // so padEnd(2, '\n') turns "" into "\n\n". Changing that state
                            // recomposes the Text, and the next layout reports three lines, so the
                            // padding stops growing.
                            if (it.lineCount < 3) {
                                titlePadding.value = titlePadding.value.padEnd(3 - it.lineCount, '\n')
                            }
                        }
                    }
                )

            }
        }
    }

}

@Composable
fun PodcastLayout(items: List<ListItemModel>, title: String, onClick: ((ListItemModel) -> Unit)?) {
    // checkNotNull throws IllegalStateException with this message when no owner is provided.
    val viewModel: ComposeViewModel =
        viewModel(viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        })
    HorizontalScrollScaffold(
        title,
        Modifier.padding(vertical = 16.dp),
        viewModel.getLazyListStateFor(title)
    ) {
        items(items.size) {
            val model = items[it]
            // The leading spacer goes only before the first card, so the row starts with a gap.
            if (it == 0) {
                Row(horizontalArrangement = Arrangement.Start) {
                    Spacer(modifier = Modifier.padding(8.dp))
                }
            }
            // The cast throws ClassCastException for any item that is not an Article, and clicks
            // do nothing when onClick is null.
            PodcastItemView(
                model as Article,
                Modifier
                    .wrapContentWidth()
                    .clickable { onClick?.invoke(model) }
            )
            // This spacer follows every card, so it both separates cards and ends the row with a
            // gap.
            Row(horizontalArrangement = Arrangement.Start) {
                Spacer(modifier = Modifier.padding(8.dp))
            }
        }
    }
}
