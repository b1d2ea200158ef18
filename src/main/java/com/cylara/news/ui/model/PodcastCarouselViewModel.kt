/*
 * A podcast carousel row; it binds through the shared compose view layout rather than a layout of
 * its own.
 */
package com.cylara.news.ui.model

import com.nbcuni.telemundostation.tlmd48.R

/**
 * A horizontal row of podcast episodes drawn with Compose.
 *
 * @property title the title of the row
 * @property posts the episodes, one Article each
 */
data class PodcastCarouselViewModel(val title: String, val posts: List<ListItemModel>) : ListItemModel {
    override val layoutId = R.layout.compose_view
    /**
     * Item type 15 is the binding variable of the compose view layout.
     */
    override val itemType = 15
}
