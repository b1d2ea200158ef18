package com.cylara.news.network.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The lead image of a post, in its default, small and large sizes.
 */
@Parcelize
data class FeaturedImage(
    @SerializedName("url") val url: String? = null,
    @SerializedName("smallUrl") val smallUrl: String? = null,
    @SerializedName("largeUrl") val largeUrl: String? = null,
    @SerializedName("credit") val credit: String? = null,
    @SerializedName("caption") val caption: String? = null
) : Parcelable
