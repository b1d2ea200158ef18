package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * Paging of a feed: the path of the next page, absent on the last one.
 */
data class Pagination(
    @SerializedName("next")
    val next: String? = null
)
