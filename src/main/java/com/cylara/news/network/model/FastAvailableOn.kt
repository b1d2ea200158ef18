package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * A feed item of type FastAvailableOn: the platforms the channel can be watched on.
 */
open class FastAvailableOn : NewsFeedItem() {
    @SerializedName("items")
    private val items: List<SubItem>? = null

    /**
     * The platforms; null when the item has no list.
     */
    fun getItems(): List<SubItem>? = items
}
