package com.cylara.news.network.model

import com.cylara.news.network.api.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * The forecast for a place: the place it was made for and its observations.
 */
class WeatherForecast(
    @SerializedName("city")
    val city: City? = null
) : BaseResponse()
