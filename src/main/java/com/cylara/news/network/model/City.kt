package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * The place a forecast was made for.
 */
data class City(
    @SerializedName("name") val name: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("postalCode") val postalCode: String?
)
