package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * Cache lifetimes: ttl in seconds, timeout and refreshTime in milliseconds.
 */
data class Cache(
    @SerializedName("ttl") val ttl: Int?,
    @SerializedName("timeout") val timeout: Long?,
    @SerializedName("refreshTime") val refreshTime: Long?
)
