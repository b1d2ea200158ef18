/*
 * Renders one Article as a tappable card: an optional uppercase eyebrow, an optional full-width
 * image loaded by Coil, and the title. They are stacked with 8dp gaps inside 16dp padding, and the
 * whole card takes the click, not just the title.
 */
package com.cylara.news.ui.forecast

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.cylara.news.model.Article
import com.cylara.news.ui.compose.BasicCard
import com.cylara.news.ui.compose.text.heading3
import com.cylara.news.ui.compose.text.heading4
import com.nbcuni.telemundostation.tlmd48.R

/**
 * The breaking weather story of the forecast screen: its eyebrow, image and title in one card; a
 * tap opens the story.
 */
@Composable
fun WeatherBreakingView(article: Article, onClick: () -> Unit) {
    BasicCard(modifier = Modifier.clickable(onClick = onClick)) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // An empty eyebrow or image URL drops that element, and the gap closes up because
            // spacedBy only spaces the children that are present.
            if (article.eyebrow.isNotEmpty()) {
                heading4(text = article.eyebrow.uppercase(), color = colorResource(R.color.iconColorLink))
            }
            if (article.imageUrl.isNotEmpty()) {
                // The title also serves as the image's content description.
                AsyncImage(
                    model = article.imageUrl,
                    contentDescription = article.title,
                    modifier = Modifier.fillMaxWidth()
                )
            }
            // The title always renders, even when it is empty.
            heading3(text = article.title, color = colorResource(R.color.labelColorPrimary))
        }
    }
}
