/*
 * Holds only the attributes that Gson reads; when the key is missing, attributes is null and no
 * markup arrives.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * A feed item of type WebView: custom HTML shown in the list. Its attributes carry the markup
 * (iframe) and the height it asks for.
 */
open class WebView : NewsFeedItem() {
    @SerializedName("attributes")
    val attributes: Attributes? = null
}
