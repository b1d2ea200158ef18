package com.cylara.news.network.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The label shown above a post's title, usually its section name.
 */
@Parcelize
data class Eyebrow(
    @SerializedName("text") val text: String? = null,
    /**
     * The deep link of the section the label names (scheme://term/<section>).
     */
    @SerializedName("uri") val uri: String? = null
) : Parcelable
