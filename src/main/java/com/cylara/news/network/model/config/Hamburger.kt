package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * An item of the discover menu, with its sub-items.
 */
data class Hamburger(
    @SerializedName("name") val name: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("link") val link: String?,
    @SerializedName("fallbackLink") val fallbackLink: String?,
    @SerializedName("iconUrl") val iconUrl: String?,
    @SerializedName("items") val items: List<Hamburger>?
)
