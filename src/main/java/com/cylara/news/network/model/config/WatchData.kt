/*
 * Response wrapper that holds a Data page of NewsFeedItem entries, which Gson fills from the
 * "data" key, and derives a path from its first ScheduleKind item; equality and hashing depend
 * only on data.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName
import com.cylara.news.network.api.BaseResponse
import com.cylara.news.network.model.Data
import com.cylara.news.network.model.NewsFeedItem
import com.cylara.news.network.model.ScheduleKind

class WatchData : BaseResponse() {

    @SerializedName("data")
    val data: Data<NewsFeedItem>? = null

    // Last path segment of the first schedule item's uri
    val scheduleKindPath: String?
        get() {
            var path: String? = null
            val kinds = data?.items
            val scheduleKindVal = kinds?.firstOrNull { it is ScheduleKind }
            if (scheduleKindVal != null) {
                // Splitting on "/" and keeping the last piece turns "a/b/live" into "live"; a
                // trailing slash yields "", and a null uri yields null.
                path = (scheduleKindVal as? ScheduleKind)?.uri?.split("/".toRegex())?.let {
                    it[it.size - 1]
                }
            }
            return path
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WatchData) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        return data?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "WatchData(data=$data)"
    }


}
