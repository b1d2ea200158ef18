package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * Phone entries reuse the Email model, whose name and number fields fit a phone list. All fields
 * are private, so they are only readable through the generated data class members.
 */
data class Contact(
    @SerializedName("feedbackEmail")
    private val feedbackEmail: String?, // Feed back email
    @SerializedName("facebook")
    private val facebook: String?, // Get social facebook handles
    @SerializedName("instagram")
    private val instagram: String?, // Get social instagram handles
    @SerializedName("twitter")
    private val twitter: String?, // Get social twitter handles
    @SerializedName("address")
    private val address: Address?, // Get address
    @SerializedName("emails")
    private val emails: ArrayList<Email>?, // Get email
    @SerializedName("phone")
    private val phone: ArrayList<Email>? // phone number
)
