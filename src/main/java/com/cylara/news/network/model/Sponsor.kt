package com.cylara.news.network.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The sponsor of a module or a post.
 */
@Parcelize
data class Sponsor(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String? = null
) : Parcelable
