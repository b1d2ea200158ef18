/*
 * Carries a deeplink's kind, uri, url, urlParams string and attributes as Gson parses them.
 * equals, hashCode and toString all cover these five properties, so kind affects equality even
 * though it cannot be read from outside.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * Model class for deeplink json
 */
class DeeplinkData {

    @SerializedName("kind")
    private val kind: Kind? = null

    @SerializedName("uri")
    val uri: String? = null

    @SerializedName("url")
    val url: String? = null

    @SerializedName("urlParams")
    val urlParams: String? = null

    @SerializedName("attributes")
    val attributes: Attributes? = null

    override fun toString(): String {
        return "DeeplinkData(kind=$kind, uri=$uri, url=$url, urlParams=$urlParams, attributes=$attributes)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeeplinkData) return false

        // kind and attributes are compared through their own types' equals, so the rules of those
        // types decide this result.
        if (kind != other.kind) return false
        if (uri != other.uri) return false
        if (url != other.url) return false
        if (urlParams != other.urlParams) return false
        if (attributes != other.attributes) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same order as equals. A null field adds 0 before the next multiply-by-31 step.
        var result = kind?.hashCode() ?: 0
        result = 31 * result + (uri?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (urlParams?.hashCode() ?: 0)
        result = 31 * result + (attributes?.hashCode() ?: 0)
        return result
    }
}
