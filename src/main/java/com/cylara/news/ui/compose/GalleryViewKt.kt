/*
 * Draws one gallery card with three layers stacked bottom-first in a box: a remotely loaded
 * thumbnail, a dark vertical gradient, and a bottom row with the caption and an expand icon. The
 * caption's text style comes from MarketUtils.isTabletDevice(), which is read during composition,
 * so a MarketUtils source must be in place before the card is drawn, as the preview does. A tap
 * hands the caller's own index and gallery back through onClick.
 */
package com.cylara.news.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.cylara.news.model.GallerySlideUiModel
import com.cylara.news.network.model.Gallery
import com.cylara.news.ui.compose.theme.heading3
import com.cylara.news.ui.compose.theme.subheading
import com.cylara.news.utils.MarketUtils
import com.nbcuni.telemundostation.tlmd48.R

/**
 * Shows a card for one slide. mapData is used only for display, while index and gallery are passed
 * through to onClick unchanged. A null caption becomes empty title text and also leaves the image
 * without a content description. The title has weight 1f, so it takes whatever width the fixed
 * 32dp icon leaves, and is cut with an ellipsis after two lines.
 */
@Composable
fun GalleryItem(mapData: GallerySlideUiModel, index: Int, onClick: (Int, Gallery) -> Unit, gallery: Gallery) {
    // The card size comes from dimension resources. The clip comes before clickable so the touch
    // feedback stays inside the 4dp rounded corners. BottomStart aligns every child to the
    // bottom-left, so an image that Fit leaves shorter than the card sits at the bottom. The
    // gradient covers the whole card and runs from transparent at the top to 80% black at the
    // bottom, behind the caption.
    Box(
        modifier = Modifier
            .width(dimensionResource(id = R.dimen.map_card_width_size))
            .height(dimensionResource(id = R.dimen.map_card_height_size))
            .clip(RoundedCornerShape(4.dp))
            .clickable { onClick(index, gallery) },
        contentAlignment = Alignment.BottomStart
    ) {
        // The placeholder is shown until the image at mapData.thumbnail has loaded.
        val mapImagePlaceholder = painterResource(id = R.drawable.placeholder)
        // Map Image
        AsyncImage(
            model = mapData.thumbnail, // URL or resource
            contentDescription = mapData.caption, // From title
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            placeholder = mapImagePlaceholder,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
        )

        // Gradient Overlay
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(
                    Brush.verticalGradient(
                        colors = listOf(Color.Transparent, Color(0f, 0f, 0f, 0.8f))
                    )
                )
        )

        // Row for Title and Icon
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            // Title Text
            Text(
                text = mapData.caption ?: "",
                modifier = Modifier
                    .padding(end = 6.dp) // minimal space between title and icon
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                color = colorResource(id = R.color.primaryDark),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = if (MarketUtils.isTabletDevice())
                    MaterialTheme.typography.heading3
                else MaterialTheme.typography.subheading,
            )

            // Icon
            Image(
                painter = painterResource(id = R.drawable.ic_expand_map_gallery),
                contentDescription = "",
                modifier = Modifier
                    .size(32.dp),
                contentScale = ContentScale.Fit
            )
        }
    }
}


/**
 * Renders the card in both landscape and portrait previews, so both title styles chosen by
 * isTabletDevice() can be checked.
 */
@PreviewLandscape
@PreviewPortrait
@Composable
fun GalleryItemPreview() {
    // The preview sets a mock source first so that MarketUtils.isTabletDevice(), read while
    // GalleryItem picks its title style, has a source to answer from.
    MarketUtils.setSource(MockMarketUtils())
    // The arguments are named, so their order can differ from the declaration. The preview passes
    // index 0, a click handler that does nothing, and a default Gallery().
    GalleryItem(
        mapData = GallerySlideUiModel(
            caption = "Title 1",
            thumbnail = "https://example.com/image.jpg"
        ), onClick = { _, _ -> }, index = 0, gallery = Gallery()
    )
}
