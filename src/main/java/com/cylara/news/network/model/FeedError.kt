package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * The error a feed's data carries instead of items, e.g. code "refresh_required".
 */
class FeedError {
    @SerializedName("code")
    val code: String? = null
}
