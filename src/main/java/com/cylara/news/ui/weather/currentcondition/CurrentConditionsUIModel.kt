/*
 * Builds the current-conditions card model from an Observation. It picks the icon code and
 * day/night flag, formats temperatures and wind, decides whether to show the sunrise or the sunset
 * time, and chooses a two-stop background gradient from ColorScheme. fromObservation creates the
 * model, using parseTime and a shared SimpleDateFormat, and toGradientColors turns the stored hex
 * strings into Compose colors. The sunrise/sunset choice lives in companion state that outlives
 * each call.
 */
package com.cylara.news.ui.weather.currentcondition

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

import com.cylara.news.config.ConfigUtils
import com.cylara.news.network.model.Observation
import com.cylara.news.ui.weather.currentcondition.ColorScheme.*
import com.cylara.news.ui.weather.hourly.formatTemperature
import com.nbcuni.telemundostation.tlmd48.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

data class CurrentConditionsUIModel(
    val temp: String,
    val icon: String?,
    val sky: String?,
    val feelsLike: String,
    val highTemp: String,
    val lowTemp: String,
    val windSpeed: String?,
    val windAngle: String?,
    val sunTime: String?,
    val sunImage: Int,
    val gradientColorList: List<String>
) {
    /**
     * Parses each stored hex string with android.graphics.Color.parseColor, keeping
     * top-then-bottom order; an unparsable string throws IllegalArgumentException.
     */
    fun toGradientColors(): ArrayList<Color> {
        val gradientColors = arrayListOf<Color>()
        gradientColorList.forEach {
            gradientColors.add(Color(android.graphics.Color.parseColor(it)))
        }
        return gradientColors
    }

    companion object {
        /**
         * Shared by every fromObservation call and overwritten only when current, sunrise and
         * sunset times all parse; otherwise the previous call's value, initially null, decides the
         * sun row.
         */
        private val sunState = mutableStateOf<Boolean?>(null)
        /**
         * Parses only a time of day, so every parsed Date falls on the same day and the
         * comparisons below are time-of-day only.
         */
        private val timeFormat = SimpleDateFormat("hh:mm:ss a", Locale.US)

        /**
         * Returns null for an empty string; a non-empty string not matching hh:mm:ss a, such as
         * 18:45:00, makes parse throw ParseException.
         */
        fun parseTime(timeString: String): Date? {
            return if (timeString.isEmpty()) {
                null
            } else {
                timeFormat.parse(timeString)
            }
        }

        fun fromObservation(
            observation: Observation,
            configUtils: ConfigUtils,
            useFahrenheit: Boolean,
            weatherCode: String?,
            dayNight: String?
        ): CurrentConditionsUIModel {
            // A null or "-" argument falls back to the observation's own day/night flag; the same
            // rule, with "-1", applies to the weather code below.
            val finalDayNight = if(dayNight == null || dayNight == "-") {
                observation.dayNight
            } else {
                dayNight
            }

            val finalWeatherCode = if(weatherCode == null || weatherCode == "-1") {
                observation.iconCode
            } else {
                weatherCode
            }

            val temp = formatTemperature(observation, useFahrenheit)
            val icon = configUtils.getThemedAssetUrl(finalWeatherCode.orEmpty(), true) ?: ""
            val sky = observation.weatherPhrase // Sky condition
            val feelsLike = "${if (useFahrenheit) observation.feelsLikeFahrenheit else observation.feelsLikeCelsius}°"
            val highTemp = "${if (useFahrenheit) observation.highTemperature else observation.highTemperatureCelsius}°"
            val lowTemp = "${if (useFahrenheit) observation.lowTemperature else observation.lowTemperatureCelsius}°"
            val wind = "${observation.windSpeed} mph"
            val windAngle = observation.windDirection
            // A null sunrise or sunset throws NullPointerException before any model is built.
            val sunRiseTime = observation.sunrise!! // Sunrise
            val sunSetTime = observation.sunset!! // Sunset

            val astronomy = observation.time

            val astronomyGmtTime = astronomy?.currentTime

            val currentTime =
                if (astronomy == null || astronomyGmtTime == null) {
                    null
                } else {
                    parseTime(astronomyGmtTime)
                }

            val sunriseTime = parseTime(sunRiseTime)
            val sunsetTime = parseTime(sunSetTime)

            val currentCal = Calendar.getInstance()
            val sunriseCal = Calendar.getInstance()
            val sunsetCal = Calendar.getInstance()

            if (currentTime != null && sunriseTime != null && sunsetTime != null) {
                currentCal.time = currentTime
                sunriseCal.time = sunriseTime
                // Both sunrise and sunset are moved 20 minutes later, so each event stays shown
                // until 20 minutes after it happens.
                sunriseCal.add(Calendar.MINUTE, 20)
                sunsetCal.time = sunsetTime
                sunsetCal.add(Calendar.MINUTE, 20)

                val isAm = astronomy?.amPm?.uppercase().equals("AM", false)
                val sunriseState = (currentCal.time.time - sunriseCal.time.time) <= 0
                val subSetState = (currentCal.time.time - sunriseCal.time.time) > 0
                val sunSubSetState = (currentCal.time.time - sunsetCal.time.time) <= 0

                // Example: sunrise 06:45:00 AM, sunset 07:50:00 PM. At 06:30 AM the time is not
                // past 07:05, so true picks sunrise; at 08:00 PM it is past 07:05 but not past
                // 08:10, so false picks sunset; at 09:00 PM neither holds, giving null.
                sunState.value = when {
                    (isAm && sunriseState) -> true
                    (subSetState && sunSubSetState) -> false
                    else -> null
                }
            }
            val sunValue =  sunState.value
            // Re-parses the chosen event time and formats it as h:mm a in the device locale,
            // uppercased; a null state leaves sunTime null.
            val sunriseTimeFormat = when {
                sunValue == true -> {
                    parseTime(sunRiseTime)?.let {
                        SimpleDateFormat("h:mm a", Locale.getDefault()).format(it)
                    }
                }
                sunValue == false -> {
                    parseTime(sunSetTime)?.let {
                        SimpleDateFormat("h:mm a", Locale.getDefault()).format(it)
                    }
                }
                else -> null
            }?.uppercase()
            // Only a true state shows the sunrise icon; false and null both show the sunset icon.
            val sunImage = when {
                sunValue == true -> R.drawable.ic_forecast_sunrise
                sunValue == false -> R.drawable.ic_forecast_sunset
                else -> R.drawable.ic_forecast_sunset
            }


            // A missing day/night flag counts as daytime
            val isDayTime = finalDayNight?.lowercase()?.equals("d") ?: true

            val gradientColorScheme = if (isDayTime) {
                // Codes match as exact two-digit strings, so "5" does not match "05"; one code can
                // map differently by time of day, e.g. "19" gives SANDSTORM by day but
                // NIGHT_CLOUDY at night.
                when (finalWeatherCode ?: "") {
                    "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "16", "17", "18", "26", "28" -> DAY_CLOUDY
                    "15", "20", "21", "30", "38", "39", "41" -> DAY_HAZY
                    "23", "25", "24", "32", "34", "36", "44", "37" -> DAY_CLEAR
                    "19" -> SANDSTORM
                    "22" -> SMOKE
                    "02", "01", "00", "04", "40", "42", "43", "03" -> DAY_DARK
                    else -> null
                }
            } else {
                // Any code absent from the chosen table, including an empty one, yields null,
                // which the trailing elvis turns into DEFAULT.
                when (finalWeatherCode ?: "") {
                    "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "16", "17", "18", "19", "26", "27", "35" -> NIGHT_CLOUDY
                    "15", "20", "21", "29", "45", "46", "47" -> NIGHT_HAZY
                    "23", "24", "25", "31", "33", "37", "44" -> NIGHT_CLEAR
                    "00", "01", "02", "04", "22", "42", "40", "03" -> NIGHT_DARK
                    else -> null
                }
            } ?: DEFAULT

            return CurrentConditionsUIModel(
                temp = temp,
                icon = icon,
                sky = sky,
                feelsLike = feelsLike,
                highTemp = highTemp,
                lowTemp = lowTemp,
                windSpeed = wind,
                windAngle = windAngle,
                sunTime = sunriseTimeFormat,
                sunImage = sunImage,
                gradientColorList = gradientColorScheme.toColors()
            )
        }
    }
}
