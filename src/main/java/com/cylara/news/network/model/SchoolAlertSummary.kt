/*
 * Gson target holding an alert count, which is null when the JSON omits it.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

data class SchoolAlertSummary(
    @SerializedName("count")
    var count: Int? = null
)
