package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * The sponsor of a module.
 */
data class Sponsor(
    @SerializedName("id") val id: String?
)
