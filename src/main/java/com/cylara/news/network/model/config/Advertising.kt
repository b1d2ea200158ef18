package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * Ad settings of the site.
 */
data class Advertising(
    @SerializedName("adUnitPrefix") val adUnitPrefix: String?,
    @SerializedName("adFallbackId") val adFallbackId: String?,
    @SerializedName("region") val region: String?,
    @SerializedName("requestTimeoutWifi") val requestTimeoutWifi: Int?,
    @SerializedName("requestTimeoutMobile") val requestTimeoutMobile: Int?
)
