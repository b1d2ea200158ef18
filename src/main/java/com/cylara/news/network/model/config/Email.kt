/*
 * Gson model that pairs a name with a number, both nullable strings.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

data class Email(
    @SerializedName("name")
    private val name: String?,
    @SerializedName("number")
    private val number: String?
)
