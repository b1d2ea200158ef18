package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * Settings of the radar map.
 */
data class InteractiveRadar(
    @SerializedName("defaultLayerName") val defaultLayerName: String?,
    @SerializedName("options") val options: ArrayList<Radars>?
)
