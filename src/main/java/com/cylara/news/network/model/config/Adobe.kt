package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * Analytics settings of the site.
 */
data class Adobe(
    @SerializedName("id") val id: String?,
    @SerializedName("stationType") val stationType: String?,
    @SerializedName("call") val call: String?,
    @SerializedName("businessUnit") val businessUnit: String? = null,
    @SerializedName("division") val division: String? = null,
    @SerializedName("server") val server: String? = null,
    @SerializedName("rsid") val rsid: String? = null
)
