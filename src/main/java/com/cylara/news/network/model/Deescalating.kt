package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * A feed item of type Deescalating: a story that is followed up, with a header and its items.
 * attributes.deescalating_alert marks an alert that is winding down; without it the group is
 * continuing coverage.
 */
open class Deescalating : NewsFeedItem() {
    @SerializedName("title")
    val title: String? = null

    @SerializedName("eyebrow")
    val eyebrow: Eyebrow? = null

    @SerializedName("uri")
    val uri: String? = null

    @SerializedName("url")
    val url: String? = null

    @SerializedName("attributes")
    val attributes: Attributes? = null

    @SerializedName("items")
    val items: List<NewsFeedItem>? = null
}
