package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName
import com.cylara.news.network.api.BaseResponse

/**
 * The news feed response with its meta data and its items.
 */
data class NewsFeed(
    @SerializedName("meta") private val meta: Meta? = null,
    @SerializedName("data") val data: Data<NewsFeedItem>? = null
) : BaseResponse()
