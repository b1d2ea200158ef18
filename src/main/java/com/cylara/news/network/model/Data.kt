package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * The list part of a feed response: its items and the link to the next page.
 */
class Data<T>(
    @SerializedName("meta")
    val meta: Meta? = null,
    @SerializedName("items")
    val items: List<T> = emptyList(),
    @SerializedName("pagination")
    val pagination: Pagination? = null,
    @SerializedName("featured")
    val featured: List<T>? = null,
    @SerializedName("error")
    val error: FeedError? = null
) {
    /**
     * Not read from JSON: made from the Post items on first use and kept, so that later pages can
     * be appended to it (see NewsFeedCache).
     */
    @Transient
    private var postList: MutableList<Post>? = null

    val posts: MutableList<Post>
        get() = postList ?: items.filterIsInstance<Post>().toMutableList().also { postList = it }
}
