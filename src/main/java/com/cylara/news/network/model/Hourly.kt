package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * One hour of the widget forecast.
 */
class Hourly(
    /**
     * For example "1 AM".
     */
    @SerializedName("time")
    val time: String? = null,
    @SerializedName("temperatureImperial")
    val temperatureImperial: Int? = null,
    @SerializedName("temperatureMetric")
    val temperatureMetric: Int? = null,
    @SerializedName("iconUrl")
    val iconUrl: String? = null
)
