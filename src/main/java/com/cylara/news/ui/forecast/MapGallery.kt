/*
 * Draws the weather map gallery as a card with a heading and a horizontally scrolling row of
 * slides, and opens a gallery screen when a slide is tapped. The row's scroll state is read during
 * composition and reported to the caller through a callback. Spacing around the slides comes from
 * spacers inside each item.
 */
package com.cylara.news.ui.forecast

import android.content.ComponentName
import android.content.Intent
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.cylara.news.model.GallerySlideUiModel
import com.cylara.news.model.GalleryUiModel
import com.cylara.news.ui.compose.BasicCard
import com.cylara.news.ui.compose.GalleryItem
import com.cylara.news.ui.compose.text.heading3
import com.cylara.news.ui.forecast.hourly.isHorizontalSwipe
import com.nbcuni.telemundostation.tlmd48.R

@Composable
fun MapGalleryList(modifier: Modifier, mapGallery: GalleryUiModel, onScrollChanged: (Boolean) -> Unit) {
    val context = LocalContext.current
    BasicCard(modifier, header = {
        heading3(
            modifier = Modifier.padding(start = 16.dp, top=16.dp),
            text = mapGallery.title,
            color = colorResource(id = R.color.labelColorPrimary)
        )
        Spacer(modifier = Modifier.height(height = dimensionResource(id = R.dimen.map_title_bottom_space)))
    }, body = {
        val verticalPadding = dimensionResource(id = R.dimen.map_card_bottom_padding)
        val listState = rememberLazyListState()

        // Report horizontal scrolling of the row to the caller
        if (listState.isScrollInProgress) {
            // This runs only in recompositions where a scroll is in progress. The callback gets
            // the result of isHorizontalSwipe while scrolling, and no call is made once the row is
            // idle.
            onScrollChanged.invoke(listState.isHorizontalSwipe())
        }

        Spacer(modifier = Modifier.height(8.dp))

        LazyRow(
            modifier = Modifier.padding(bottom = verticalPadding),
            state = listState,
            content = {
                val items = mapGallery.slides
                if (!items.isNullOrEmpty()) {
                    // A null or empty slide list leaves the row empty; otherwise one item is
                    // emitted per slide.
                    items(items.size) { idx ->
                        if (idx == 0) {
                            // The first item carries the 16dp start inset, so that inset scrolls
                            // with the content.
                            Spacer(modifier = Modifier.padding(end = 16.dp))
                        }

                        // Each slide is cast to GallerySlideUiModel, so a slide of any other type
                        // throws ClassCastException. A tap starts the gallery screen by explicit
                        // class name, passing the tapped index, the gallery, its title and a fixed
                        // weather section.
                        GalleryItem(
                            mapData = items[idx] as GallerySlideUiModel,
                            index = idx,
                            onClick = {  index, gallery ->
                            val intent = Intent()
                            intent.component = ComponentName(context, "com.cylara.news.gallery.GalleryActivity")
                            intent.putExtra("args_title", gallery.title ?: "")
                            intent.putExtra("args_selected_position", index)
                            intent.putExtra("args_gallery", gallery)
                            intent.putExtra("args_section", "weather")

                            context.startActivity(intent)
                        },
                            gallery = mapGallery.gallery
                        )

                        // Sets the gap after each slide. With three slides, items 0 and 1 get 6dp,
                        // and item 2, the last, gets 16dp as the end inset.
                        val trailingMargin = if (idx != items.lastIndex) {
                            6.dp
                        } else {
                            16.dp
                        }
                        Spacer(modifier = Modifier.padding(end = trailingMargin))
                    }
                }

            })
    })
}
