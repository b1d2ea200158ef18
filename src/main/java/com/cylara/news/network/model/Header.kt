package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * A feed item of type Header: a heading line.
 */
open class Header : NewsFeedItem() {
    @SerializedName("title")
    val title: String? = null
}
