/*
 * Gson-mapped set of legal and support link strings from config; every field is nullable, and
 * termsOfUse is private, so only the other six are readable from outside.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

data class Urls(
    @SerializedName("termsOfUse") private var termsOfUse: String?,
    @SerializedName("termsOfService") val termsOfService: String?,
    @SerializedName("privacyPolicy") val privacyPolicy: String?,
    @SerializedName("caNotice") val caNotice: String?,
    @SerializedName("adSolutions") val adSolutions: String?,
    @SerializedName("closedCaptionFAQ") val closedCaptionFAQ: String?,
    @SerializedName("generalFeedback") val generalFeedback: String?
)
