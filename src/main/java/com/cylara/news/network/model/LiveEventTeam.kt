/*
 * Holds one team's name, logo, score and optional alias for a live event, read from JSON by Gson
 * and parcelable.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class LiveEventTeam(
    @SerializedName("name") val name: String,
    @SerializedName("logo") val logo: String,
    @SerializedName("score") val score: Int,
    @SerializedName("alias") val alias: String?,
) : Parcelable
