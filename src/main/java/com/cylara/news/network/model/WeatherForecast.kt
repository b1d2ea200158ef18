package com.cylara.news.network.model

import com.cylara.news.network.api.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * The forecast for a place: the place it was made for and its observations.
 */
class WeatherForecast(
    @SerializedName("city")
    val city: City? = null,

    /**
     * The conditions now; sent as "currentObservation".
     */
    @SerializedName("currentObservation")
    val observation: Observation? = null,

    /**
     * The coming hours, from the next hour on.
     */
    @SerializedName("hourlyObservations")
    val hourlyObservations: List<Observation>? = null,

    /**
     * One observation per day, today first.
     */
    @SerializedName("observations")
    val observations: List<Observation>? = null,

    @SerializedName("alertsCount")
    val alertsCount: AlertsCount? = null,

    @SerializedName("links")
    val links: Links? = null
) : BaseResponse() {

    /**
     * How many weather alerts and school closings there are for the place.
     */
    class AlertsCount(
        @SerializedName("summary")
        val summary: SevereWeatherAlertSummary? = null,
        @SerializedName("schoolSummary")
        val schoolSummary: SchoolAlertSummary? = null
    )

    /**
     * Web pages listing the weather alerts and the school closings.
     */
    class Links(
        @SerializedName("weatherAlertsLink")
        val weatherAlertsLink: String? = null,
        @SerializedName("schoolClosingsLink")
        val schoolClosingsLink: String? = null
    )
}
