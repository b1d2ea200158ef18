/*
 * Adds one body string to a feed item; it is null when the JSON has no body.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * A feed item of type Text: a paragraph of plain text.
 */
open class Text : NewsFeedItem() {
    @SerializedName("body")
    val body: String? = null
}
