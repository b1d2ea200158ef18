package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * A place found by the location search.
 */
data class WeatherLocation(
    @SerializedName("placeId")
    val placeId: String? = null,
    @SerializedName("locationId")
    val locationId: String? = null,
    @SerializedName("detailKey")
    val detailKey: String? = null,
    /**
     * The place's name in English, for example "San Antonio".
     */
    @SerializedName("englishName")
    val englishName: String? = null,
    /**
     * Shown in the search results, for example "San Antonio, TX".
     */
    @SerializedName("displayName")
    val displayName: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("subDescription")
    val subDescription: String? = null,
    @SerializedName("state")
    val state: String? = null,
    /**
     * The state or region code, for example "TX".
     */
    @SerializedName("administrativeAreaId")
    val administrativeAreaId: String? = null,
    @SerializedName("postalCode")
    val postalCode: String? = null,
    @SerializedName("countryID")
    val countryID: String? = null,
    @SerializedName("timezone")
    val timezone: String? = null,
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null
)
