package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * The metadata about the generated timestamp
 */
data class Metadata(
    @SerializedName("dateGenerated") private val dateGenerated: String? = null
)
