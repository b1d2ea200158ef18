/*
 * Wraps a deeplink payload that Gson reads from the data key of a response derived from
 * BaseResponse.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName
import com.cylara.news.network.api.BaseResponse

class Deeplink : BaseResponse() {
    @SerializedName("data")
    val data: DeeplinkData? = null

    override fun toString(): String {
        return "Deeplink(data=$data)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Deeplink) return false

        // Only data decides equals and hashCode; state held in the superclass is not compared.
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data?.hashCode() ?: 0
    }
}
