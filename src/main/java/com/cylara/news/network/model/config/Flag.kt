/*
 * Gson model of one feature toggle, whose android value may be null.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

data class Flag(
    @SerializedName("android")
    val android: Boolean?
)
