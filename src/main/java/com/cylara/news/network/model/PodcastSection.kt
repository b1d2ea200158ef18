/*
 * Gson fills the title and the nested item list, typed as NewsFeedItem; both stay null when their
 * key is absent.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * A feed item of type PodcastSection (JSON type "podcast-carousel"): a titled row of episodes.
 */
open class PodcastSection : NewsFeedItem() {
    @SerializedName("title")
    val title: String? = null

    @SerializedName("items")
    val items: List<NewsFeedItem>? = null
}
