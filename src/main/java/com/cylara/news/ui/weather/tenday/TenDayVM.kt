/*
 * Turns one forecast Observation into a TenDayVM of display-ready strings for a ten-day weather
 * view. fromObservation chooses the day or night part, then builds each field with the companion
 * helpers and the caller's Formatters. The Formatters object holds the SimpleDateFormat instances,
 * which keep mutable state, and is passed into each call for reuse. The secondary constructor
 * fills in the fields a caller leaves out.
 */
package com.cylara.news.ui.weather.tenday

import android.content.Context
import androidx.compose.runtime.Stable
import com.cylara.news.config.ConfigUtils
import com.cylara.news.extension.isDarkMode
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.Observation
import com.cylara.news.utils.MarketUtils
import com.nbcuni.telemundostation.tlmd48.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Holds only preformatted text, icon references and a rotation angle, so a composable can show the
 * fields without formatting them again.
 */
@Stable
data class TenDayVM(
    val weatherConditionIcon: String?,
    val dayOfWeek: String,
    val date: String,
    val displayDate: String,
    val displayDateShort: String,
    val dayNarrative: String,
    val nightNarrative: String,
    val dewPoint: String,
    val precipIcon: Int?,
    val skyText: String,
    val maximumTemperature: String,
    val minimumTemperature: String,
    val windSpeed: String,
    val windGust: String,
    val windDirection: String,
    val windRotation: Float,
    val humidity: String,
    val precipChance: String,
    val precipQty: String,
    val snowPerHr: String?,
    val snowQty: String?,
    val sunrise: String,
    val sunset: String,
    val moonrise: String?,
    val moonset: String?,
    val moonPhase: String?,
    val uv: String?,
    val uvDescription: String,
    val heatIndex: String,
    val windchill: String,
    val meta: Meta?,
    ) {

    // Fills the remaining fields with sample values.
    constructor(
        weatherConditionIcon: String?,
        dayOfWeek: String,
        date: String,
        displayDate: String,
        displayDateShort: String,
        precipIcon: Int?,
        maximumTemperature: String,
        precipChance: String,
        heatIndex: String,
    ) : this(
        weatherConditionIcon,
        dayOfWeek,
        date,
        displayDate,
        displayDateShort,
        "Nice Day",
        "Nice Night",
        "40%",
        precipIcon,
        "Cloudy",
        maximumTemperature,
        "50°",
        "7 mph",
        "10 mph",
        "SSE",
        10f,
        "30%",
        precipChance,
        ".01",
        "",
        "",
        "6:00am",
        "7:00pm",
        null,
        null,
        null,
        null,
        "",
        heatIndex,
        "40",
        null
    )

    companion object {
        // Parsing patterns use Locale.ENGLISH so that AM/PM markers in feed text parse on any
        // device, while the output patterns follow the device's default locale.
        class Formatters() {
            val timestampParser = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH)
            /**
             * The pattern starts with ", " because its output is appended directly to the day
             * name, so "Monday" plus ", Mar 5" gives "Monday, Mar 5".
             */
            val shortDate = SimpleDateFormat(", MMM d", Locale.getDefault())
            /**
             * Gives text such as ", 5 de " followed by the abbreviated month, which is appended to
             * the day name in the same way.
             */
            val localizedDate = SimpleDateFormat(", d 'de' MMM", Locale.getDefault())
            val dayOfMonth = SimpleDateFormat("d", Locale.getDefault())
            /**
             * Reads feed times such as "06:42:00 PM", which timeFormat then writes as "6:42 PM".
             */
            val timeParser = SimpleDateFormat("hh:mm:ss aa", Locale.ENGLISH)
            val timeFormat = SimpleDateFormat("h:mm aa", Locale.getDefault())
        }
        // A null or empty value gives "-", and "7" with unit "mph" gives "7 mph".
        fun formatWithUnit(value: String?, unit: String) =
            if (value.isNullOrEmpty()) "-" else "$value $unit"

        // Picks the Fahrenheit value or the Celsius value, then appends a degree sign. A null value
        // gives "-", but an empty string gives a bare "°".
        fun formatTemperature(fahrenheit: String?, celsius: String?, useFahrenheit: Boolean): String {
            val temp = if (useFahrenheit) fahrenheit else celsius
            return temp?.let { "${it}°" } ?: "-"
        }

        // Text that does not match timeParser makes SimpleDateFormat.parse throw ParseException,
        // and that exception is not caught here.
        fun formatTime(raw: String?, format: Formatters): String {
            if (raw.isNullOrEmpty()) return "-"
            val date = format.timeParser.parse(raw)
            // A null parse result returns "-" from inside the elvis expression, before anything is
            // formatted.
            return format.timeFormat.format(date ?: return "-")
        }
        fun fromObservation(context: Context, dayForecast: Observation, configUtils: ConfigUtils, useFahrenheit: Boolean, meta: Meta? ,format: Formatters): TenDayVM {
            // Falls back to the night part whenever the day part has no dayPartName, and uses that
            // part for the precipitation icon, heat index and wind chill.
            val dayPartOrNight = if (dayForecast.dayPart?.day?.dayPartName == null) dayForecast.dayPart?.night else dayForecast.dayPart?.day

            val dayOfWeek = dayForecast.dayOfWeek.orEmpty()
            // The calendar holds the parsed forecast timestamp, or the current time when dateTime
            // is missing. A malformed timestamp throws.
            val calendar = Calendar.getInstance().apply {
                val date = dayForecast.time?.dateTime?.let { format.timestampParser.parse(it) }
                time = date ?: Date()
            }

            // Takes up to the first three characters of the day name, so a shorter dayOfWeek is
            // kept whole. A missing dayOfWeek becomes "".
            val dateShort = dayForecast.dayOfWeek.orEmpty().take(3)
            // The wind unit comes from string resources, so its text can differ by locale.
            val mph = context.getString(R.string.mph)
            // A null precipType gives no icon, and any value other than "rain" or "snow" gets the
            // umbrella.
            val iconRef = when (dayPartOrNight?.precipType) {
                null -> null
                "rain" -> R.drawable.ic_raindrop
                "snow" -> R.drawable.ic_snowflake
                else -> R.drawable.ic_umbrella
            }

            // Dark mode is read from configUtils.context rather than from the context argument.
            val weatherIcon = configUtils.getThemedAssetUrl(dayForecast.iconCode.orEmpty(), configUtils.context.isDarkMode())
            val dateIso = dayForecast.time?.date?.value.orEmpty()
            // Spanish markets get the "d de MMM" form, and the others get "MMM d".
            val shortDateText = if (MarketUtils.isSpanish()) {
                dayOfWeek + format.localizedDate.format(calendar.time)
            } else {
                dayOfWeek + format.shortDate.format(calendar.time)
            }
            // For example "Mon" and day 5 give "Mon 5".
            val headerDateText = "$dateShort ${format.dayOfMonth.format(calendar.time)}"
            // Both narratives come straight from their own day parts, whichever part
            // dayPartOrNight chose.
            val dayNarrative  = dayForecast.dayPart?.day?.narrative.orEmpty()
            val nightNarrative = dayForecast.dayPart?.night?.narrative.orEmpty()
            // Always shows Fahrenheit and truncates toward zero, so 41.9 becomes "41℉", whatever
            // useFahrenheit says.
            val dewPoint = dayForecast.dewPoint?.toInt()?.let { "$it℉" } ?: "-"
            val skyText = dayForecast.weatherPhrase.orEmpty()
            val highTemp = formatTemperature(dayForecast.temperatureMax, dayForecast.temperatureMaxC, useFahrenheit)
            val lowTemp  = formatTemperature(dayForecast.temperatureMin, dayForecast.temperatureMinC, useFahrenheit)
            val windSpeed = formatWithUnit(dayForecast.windSpeed, mph)
            // windGust is not a String, so it is converted with toString before the empty check.
            val windGust  = formatWithUnit(dayForecast.windGust?.toString(), mph)
            val windDir   = dayForecast.windDirection ?: "-"
            // Gives a missing direction a rotation of 0 degrees.
            val windRot   = dayForecast.windDirectionDegrees?.toFloat() ?: 0f
            // An empty humidity is treated like null, so "65" gives "65%" but "" gives "-".
            val humidity  = dayForecast.humidity?.takeUnless { it.isEmpty() }?.let { "$it%" } ?: "-"
            // The day chance wins unless it is empty or "0", and then the night chance is used.
            // Day "0" with night "20" gives "20%", and day "0" with night null gives "-" rather
            // than "0%".
            val precipChance = (dayForecast.precipChanceDay?.takeUnless { it.length <= 0 || it == "0" } ?: dayForecast.precipChanceNight
                ?.takeUnless { it.length <= 0 })?.let { "$it%" } ?: "-"
            val sunrise = formatTime(dayForecast.sunrise, format)
            val sunset  = formatTime(dayForecast.sunset, format)
            // Moon times use the same "hh:mm:ss aa" parser as sunrise and sunset.
            val moonrise = formatTime(dayForecast.moonrise, format)
            val moonset  = formatTime(dayForecast.moonset, format)
            val moonPhase = dayForecast.moonPhase ?: "-"
            // The UV index is read only from the day part, with no fallback to night.
            val uv = dayForecast.dayPart?.day?.uvIndex ?: "-"
            val uvDescription = dayForecast.dayPart?.day?.uvDescription.orEmpty()
            // Heat index and wind chill follow useFahrenheit, unlike dewPoint.
            val heatIndex = formatTemperature(
                dayPartOrNight?.temperatureHeatIndex,
                dayPartOrNight?.temperatureHeatIndexC,
                useFahrenheit
            )
            val windChill = formatTemperature(
                dayPartOrNight?.temperatureWindChill,
                dayPartOrNight?.temperatureWindChillC,
                useFahrenheit
            )

            // dayOfWeek receives the name cut to three characters, and precipQty, snowPerHr and
            // snowQty are always set to empty strings here.
            return TenDayVM(
                weatherConditionIcon = weatherIcon,
                dayOfWeek            = dateShort,
                date                 = dateIso,
                displayDate          = shortDateText,
                displayDateShort     = headerDateText,
                dayNarrative         = dayNarrative,
                nightNarrative       = nightNarrative,
                dewPoint             = dewPoint,
                precipIcon           = iconRef,
                skyText              = skyText,
                maximumTemperature   = highTemp,
                minimumTemperature   = lowTemp,
                windSpeed            = windSpeed,
                windGust             = windGust,
                windDirection        = windDir,
                windRotation         = windRot,
                humidity             = humidity,
                precipChance         = precipChance,
                precipQty            = "",
                snowPerHr            = "",
                snowQty              = "",
                sunrise              = sunrise,
                sunset               = sunset,
                moonrise             = moonrise,
                moonset              = moonset,
                moonPhase            = moonPhase,
                uv                   = uv,
                uvDescription        = uvDescription,
                heatIndex            = heatIndex,
                windchill            = windChill,
                meta                 = meta
            )
        }
    }
}
