package com.cylara.news.network.api

import com.google.gson.annotations.SerializedName

/**
 * The base of the API responses: the name of what was asked for and, on failure, a message.
 */
open class BaseResponse {
    /**
     * The feed's name, or for content the state asked for.
     */
    @SerializedName("context")
    val context: String? = null

    @SerializedName("message")
    val message: String? = null
}
