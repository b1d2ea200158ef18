/*
 * Gson fills the title, the deep link (uri), the web address (url) and the child feed items. Each
 * field stays null when its JSON key is missing.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * A feed item of type Section (JSON type "module"): a titled group of items, with the deep link and
 * web address of the section it stands for.
 */
open class Section : NewsFeedItem() {
    @SerializedName("title")
    val title: String? = null

    @SerializedName("uri")
    val uri: String? = null

    @SerializedName("url")
    val url: String? = null

    @SerializedName("items")
    val items: List<NewsFeedItem>? = null
}
