/*
 * Feed item carrying one nullable uri from JSON, made Parcelable by @Parcelize.
 */
package com.cylara.news.network.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScheduleKind(
    @SerializedName("uri")
    val uri: String?
) : NewsFeedItem(), Parcelable
