package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * Analytics settings of the site.
 */
data class Adobe(
    @SerializedName("id") val id: String?,
    @SerializedName("stationType") val stationType: String?,
    @SerializedName("call") val call: String?
)
