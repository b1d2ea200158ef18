/*
 * Unlike Section, its items are typed as Video, so each entry reads with Video's fields. The uri
 * and title stay null when absent.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * A feed item of type VideoSection (JSON type "video-carousel"): a titled row of videos, with the
 * deep link of the page that lists more of them.
 */
open class VideoSection : NewsFeedItem() {
    @SerializedName("title")
    val title: String? = null

    @SerializedName("uri")
    val uri: String? = null

    @SerializedName("items")
    val items: List<Video>? = null
}
