package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * The list part of a feed response: its items and the link to the next page.
 */
class Data<T>(
    @SerializedName("items")
    private val items: List<T>? = null,
    @SerializedName("pagination")
    val pagination: Pagination? = null
) {
    fun getItems(): List<T>? = items
}
