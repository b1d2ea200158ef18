/*
 * Gson model for the nested "data" object of an error body, holding an integer status, with
 * equality and hash based only on that status.
 */
package com.cylara.news.network

import com.google.gson.annotations.SerializedName

internal class Data {
    @SerializedName("status")
    var status: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Data) return false
        if (status != other.status) return false
        return true
    }

    override fun hashCode() = status.hashCode()

    override fun toString() = "Data(status=$status)"
}
