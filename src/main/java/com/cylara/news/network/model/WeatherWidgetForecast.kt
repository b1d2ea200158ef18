/*
 * Gson reads the widget forecast: the city's names, the current observation, the hourly list and
 * the count of severe alerts. Every constructor parameter has a default, so Kotlin also gives the
 * class a no-argument constructor. Gson uses that constructor, and any key the JSON omits keeps
 * its default, which is null, or 0 for the count. The observation carries each temperature twice,
 * once in each unit system, so a widget can pick a value without converting. The nested classes
 * follow the same default pattern.
 */
package com.cylara.news.network.model

import com.cylara.news.network.api.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * The WeatherWidgetForecast response: what the home screen weather widgets show.
 */
class WeatherWidgetForecast(
    @SerializedName("cityInfo")
    val cityInfo: CityInfo? = null,

    @SerializedName("observation")
    val observation: WidgetObservation? = null,

    /**
     * The coming hours, from the next hour on.
     */
    @SerializedName("hourly")
    val hourly: List<Hourly>? = null,

    /**
     * Number of active severe weather alerts.
     */
    @SerializedName("severeWeatherCount")
    val severeWeatherCount: Int = 0
) : BaseResponse() {

    /**
     * As in the outer class, every parameter has a default, so a missing name or displayName reads
     * as null.
     */
    class CityInfo(
        @SerializedName("name")
        val name: String? = null,
        /**
         * "name, state", for example "Houston, TX".
         */
        @SerializedName("displayName")
        val displayName: String? = null
    )

    /**
     * The conditions now, in whole degrees.
     */
    class WidgetObservation(
        @SerializedName("temperatureImperial")
        val temperatureImperial: Int? = null,
        @SerializedName("temperatureMetric")
        val temperatureMetric: Int? = null,
        @SerializedName("highTemperatureFahrenheit")
        val highTemperatureFahrenheit: Int? = null,
        @SerializedName("highTemperatureCelsius")
        val highTemperatureCelsius: Int? = null,
        @SerializedName("lowTemperatureFahrenheit")
        val lowTemperatureFahrenheit: Int? = null,
        @SerializedName("lowTemperatureCelsius")
        val lowTemperatureCelsius: Int? = null,
        @SerializedName("iconUrl")
        val iconUrl: String? = null,
        /**
         * The conditions in words.
         */
        @SerializedName("description")
        val description: String? = null
    )
}
