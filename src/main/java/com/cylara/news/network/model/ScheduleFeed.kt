/*
 * Gson reads the channel's schedule items, wrapped in a Data holder, from "data"; the field is
 * null when the key is absent.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName
import com.cylara.news.network.api.BaseResponse

/**
 * The ScheduleFeed response: the programs of a channel.
 */
class ScheduleFeed : BaseResponse() {
    @SerializedName("data")
    val data: Data<ScheduleItem>? = null
}
