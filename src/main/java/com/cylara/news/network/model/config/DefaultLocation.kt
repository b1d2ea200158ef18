/*
 * Gson model of a default location: map coordinates with an optional name and postal code.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * dma, latitude and longitude are non-null primitives, so Gson leaves them at zero when a key is
 * absent.
 */
data class DefaultLocation(
    @SerializedName("dma")
    private val dma: Int,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("name")
    val name: String?,
    @SerializedName("postalCode")
    val postalCode: String?
)
