/*
 * Gson target for a severe weather alert summary; only count is public, and every field stays null
 * when its key is absent.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

data class SevereWeatherAlertSummary(
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("link")
    private var link: String? = null,
    @SerializedName("source")
    private var source: String? = null,
    @SerializedName("timeStampLocal")
    private var timeStampLocal: String? = null,
    @SerializedName("title")
    private var title: String? = null

)
