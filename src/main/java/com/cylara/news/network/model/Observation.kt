package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * The weather at one moment (the current and hourly observations) or over one day (the daily
 * observations). Most values are text as the server sends them; temperatures are in degrees
 * Fahrenheit unless the name ends in Celsius or C, wind speeds in mph.
 */
class Observation(
    @SerializedName("temperatureFahrenheit")
    val temperatureFahrenheit: String? = null,
    @SerializedName("temperatureCelsius")
    val temperatureCelsius: String? = null,
    @SerializedName("feelsLikeFahrenheit")
    val feelsLikeFahrenheit: String? = null,
    @SerializedName("feelsLikeCelsius")
    val feelsLikeCelsius: String? = null,

    /**
     * The day's high and low, as carried by the current and hourly observations.
     */
    @SerializedName("highTemperature")
    val highTemperature: String? = null,
    @SerializedName("highTemperatureCelsius")
    val highTemperatureCelsius: String? = null,
    @SerializedName("lowTemperature")
    val lowTemperature: String? = null,
    @SerializedName("lowTemperatureCelsius")
    val lowTemperatureCelsius: String? = null,

    /**
     * The sky condition in words, for example "Soleado".
     */
    @SerializedName("weatherPhrase")
    val weatherPhrase: String? = null,

    /**
     * The two-digit condition icon code, for example "32"; used with the themed asset URL.
     */
    @SerializedName("iconCode")
    val iconCode: String? = null,

    /**
     * "d" by day, "n" at night.
     */
    @SerializedName("dayNight")
    val dayNight: String? = null,

    @SerializedName("windSpeed")
    val windSpeed: String? = null,

    /**
     * Direction the wind comes from in degrees, as text (the current-conditions arrow rotates by
     * it).
     */
    @SerializedName("windDirection")
    val windDirection: String? = null,

    /**
     * Wind direction in degrees.
     */
    @SerializedName("windDirectionDegrees")
    val windDirectionDegrees: Int? = null,

    /**
     * Relative humidity in percent.
     */
    @SerializedName("humidity")
    val humidity: String? = null,

    /**
     * Chance of precipitation in percent.
     */
    @SerializedName("precipitation")
    val precipitation: String? = null,

    /**
     * "rain", "snow" or "clear".
     */
    @SerializedName("condition")
    val condition: String? = null,

    @SerializedName("uvIndex")
    val uvIndex: Int? = null,

    /**
     * Dew point in degrees Fahrenheit.
     */
    @SerializedName("dewPoint")
    val dewPoint: Double? = null,

    /**
     * Local times in the form "hh:mm:ss a", for example "06:58:00 AM".
     */
    @SerializedName("sunrise")
    val sunrise: String? = null,
    @SerializedName("sunset")
    val sunset: String? = null,

    @SerializedName("time")
    val time: ObservationTime? = null,

    // Daily observations only.

    /**
     * The full day name, capitalised, for example "Martes".
     */
    @SerializedName("dayOfWeek")
    val dayOfWeek: String? = null,
    @SerializedName("temperatureMax")
    val temperatureMax: String? = null,
    @SerializedName("temperatureMaxC")
    val temperatureMaxC: String? = null,
    @SerializedName("temperatureMin")
    val temperatureMin: String? = null,
    @SerializedName("temperatureMinC")
    val temperatureMinC: String? = null,
    @SerializedName("windGust")
    val windGust: Int? = null,
    @SerializedName("precipChanceDay")
    val precipChanceDay: String? = null,
    @SerializedName("precipChanceNight")
    val precipChanceNight: String? = null,
    @SerializedName("moonrise")
    val moonrise: String? = null,
    @SerializedName("moonset")
    val moonset: String? = null,
    @SerializedName("moonPhase")
    val moonPhase: String? = null,
    @SerializedName("dayPart")
    val dayPart: DayPart? = null
) {

    /**
     * The day and night halves of a daily observation.
     */
    class DayPart(
        @SerializedName("day")
        val day: DayPartData? = null,
        @SerializedName("night")
        val night: DayPartData? = null
    )
}
