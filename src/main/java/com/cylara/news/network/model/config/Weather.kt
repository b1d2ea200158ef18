/*
 * Gson model for the weather section of the app config; each field maps to the JSON key of the
 * same name, and every field is nullable, so keys missing from the JSON come through as null.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * The default layout is nested as a WeatherModules object rather than being a bare list.
 */
data class Weather(
    @SerializedName("clientID") val clientID: Int?,
    @SerializedName("language") val language: String?,
    @SerializedName("sdkKey") val sdkKey: String?,
    @SerializedName("searchEndpoint") val searchEndpoint: String?,
    @SerializedName("dataEndpoint") val dataEndpoint: String?,
    @SerializedName("defaultLocation") val defaultLocation: DefaultLocation?,
    @SerializedName("notifications") val notifications: Notifications?,
    @SerializedName("interactiveRadar") val interactiveRadar: InteractiveRadar?,
    @SerializedName("defaultLayout") val defaultLayout: WeatherModules?
)
