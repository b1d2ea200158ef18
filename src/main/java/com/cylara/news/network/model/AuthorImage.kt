/*
 * Gson model holding two nullable strings keyed small and large, with value equality over both
 * fields.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

class AuthorImage {
    @SerializedName(value = "small")
    var small : String? = null
    @SerializedName(value = "large")
    var large : String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthorImage) return false

        if (small != other.small) return false
        if (large != other.large) return false

        return true
    }

    /**
     * The hash combines the fields as 31 times the small hash plus the large hash, with 0 for
     * null. Two images with both fields null therefore hash to 0 and compare equal.
     */
    override fun hashCode(): Int {
        var result = small?.hashCode() ?: 0
        result = 31 * result + (large?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AuthorImage(small=$small, large=$large)"
    }
}
