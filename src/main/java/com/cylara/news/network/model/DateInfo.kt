package com.cylara.news.network.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A date of a post: value is ISO 8601 with offset (yyyy-MM-dd'T'HH:mm:ssXXX), text is ready to
 * show ("hace 35 minutos").
 */
@Parcelize
data class DateInfo(
    @SerializedName("value") val value: String? = null,
    @SerializedName("text") val text: String? = null
) : Parcelable
