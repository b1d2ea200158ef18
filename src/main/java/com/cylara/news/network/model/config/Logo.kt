package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * A logo; the URL may hold a "%s" for the theme.
 */
data class Logo(
    @SerializedName("url") val url: String?
)
