package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * Paging of a feed: the page number, the item count and the path of the next page, absent on the
 * last one.
 */
data class Pagination(
    @SerializedName("page")
    val page: Int? = null,
    @SerializedName("total")
    val total: Int? = null,
    @SerializedName("nextKey")
    val nextKey: String? = null
)
