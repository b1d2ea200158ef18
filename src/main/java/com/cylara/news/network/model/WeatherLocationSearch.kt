/*
 * Gson reads the search response's data object, whose locations list holds one stored Location for
 * each matching place.
 */
package com.cylara.news.network.model

import com.cylara.news.model.room.Location
import com.cylara.news.network.api.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * The WeatherLocationSearch response: the places matching a search.
 */
class WeatherLocationSearch(
    @SerializedName("data")
    val data: SearchData? = null
) : BaseResponse() {

    /**
     * Both levels are nullable: a response without data, or without locations, leaves null rather
     * than an empty list.
     */
    class SearchData(
        /**
         * Each place carries the stored Location's property names, so it reads straight into one.
         */
        @SerializedName("locations")
        val locations: ArrayList<Location>? = null
    )
}
