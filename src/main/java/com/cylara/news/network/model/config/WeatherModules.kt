/*
 * Gson model that holds an ordered, nullable list of weather module names.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

data class WeatherModules(
        @SerializedName("modules") val modules: List<String>?
)
