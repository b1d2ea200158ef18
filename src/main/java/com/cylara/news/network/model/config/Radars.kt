package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * One radar the map offers: the raster layer name it shows and, for a smart radar, its site id
 * and location ("lat,long").
 */
data class Radars(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("location") val location: String?,
)
