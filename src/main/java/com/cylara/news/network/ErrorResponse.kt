/*
 * Gson model for a JSON error body with code, message and nested data fields, and ResultCall reads
 * only its message. Equality compares all three fields.
 */
package com.cylara.news.network

import com.google.gson.annotations.SerializedName

internal class ErrorResponse {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("data")
    var data: Data? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResponse) return false
        if (code != other.code) return false
        if (message != other.message) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a null reference returns 0, so absent fields add 0 at their step.
        var result = code.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString() = "ErrorResponse(code=$code, message=$message, data=$data)"
}
