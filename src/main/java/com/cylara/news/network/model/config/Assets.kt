package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * Formats of the site's asset URLs.
 */
data class Assets(
    @SerializedName("assetUrlFormat") val assetUrlFormat: String?,
    @SerializedName("themedAssetUrlFormat") val themedAssetUrlFormat: String?,
    @SerializedName("defaultImage") val defaultImage: String? = null
)
