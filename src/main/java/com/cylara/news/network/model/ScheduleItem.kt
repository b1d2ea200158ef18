/*
 * Schedule entry parsed by Gson, where the JSON keys start and end fill timeStart and timeEnd;
 * @Parcelize builds its Parcelable code from these constructor properties, each nullable so a
 * missing key yields null.
 */
package com.cylara.news.network.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class ScheduleItem(
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("start")
    val timeStart: Long?,
    @SerializedName("end")
    val timeEnd: Long?,
    @SerializedName("duration")
    val duration: Int?,
    @SerializedName("chapter_sid")
    val chapterSid: Long?,
    @SerializedName("chapter_pos")
    val chapterPosition: Int?
) : NewsFeedItem(), Parcelable
