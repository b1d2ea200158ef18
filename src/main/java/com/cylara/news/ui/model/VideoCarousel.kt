/*
 * A video carousel row whose items are fixed while its scroll position is mutable state kept on
 * the model. savedState sits outside the constructor, so equality compares only the items.
 */
package com.cylara.news.ui.model

import android.os.Parcelable
import com.cylara.news.model.Article
import com.nbcuni.telemundostation.tlmd48.R

/**
 * A horizontal row of video cards.
 *
 * @property items the video cards, in feed order
 */
data class VideoCarousel(val items: List<Article>) : ListItemModel {
    /**
     * The scroll state of the row, kept while its view is recycled so it comes back where it was.
     */
    var savedState: Parcelable? = null

    override val layoutId = R.layout.content_card_video_carousel
    /**
     * Item type 21 is the "videoCarousel" binding variable of the carousel layout.
     */
    override val itemType = 21
}
