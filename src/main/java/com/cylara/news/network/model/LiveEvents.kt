/*
 * Feed item carrying the live games from the JSON items array.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LiveEvents(@SerializedName("items") val liveGames: List<LiveEvent>?) : NewsFeedItem()
