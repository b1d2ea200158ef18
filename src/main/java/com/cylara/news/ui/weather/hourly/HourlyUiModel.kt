/*
 * Turns a weather forecast's current observation and hourly observations into display rows and
 * stores the list on a forecast UI model. The current observation, when present, goes first, and
 * the hourly ones follow in their given order. The row at index 0 is treated as the current hour.
 * Each row combines the observation's values with display choices: themed icon URL, hour label,
 * precipitation icon and visibility, UV band colour and description, and temperatures in the unit
 * the preferences select.
 */
package com.cylara.news.ui.weather.hourly

import android.content.Context
import com.cylara.news.PreferenceStorage
import com.cylara.news.config.ConfigUtils
import com.cylara.news.extension.isDarkMode
import com.cylara.news.network.model.Observation
import com.cylara.news.network.model.WeatherForecast
import com.cylara.news.ui.forecast.ForecastUiModel
import com.nbcuni.telemundostation.tlmd48.R

data class HourlyUiModel(
  val temp: String,
  val icon: String,
  val title: String,
  val precipitation: String,
  val precipitationIcon: Int,
  val precipitationAlpha: Float,
  val uvIndexIconTint: Int,
  val uvIndexIcon: Int,
  val uvIndexValue: String,
  val uvIndexDescResId: Int,
  val isCurrentHourCondition: Boolean,
  val windSpeed: String,
  val windAngle: String,
  val dewPoint: String,
  val humidity: Int,
  val feelsLike: Int
) {

  companion object {

    /**
     * Returns nothing: callers get the result only through model.hourlyUiModels. A null forecast
     * gives an empty list.
     */
    fun buildHourlyModels(
      weatherForecast: WeatherForecast?,
      model: ForecastUiModel,
      preferenceStorage: PreferenceStorage,
      configUtils: ConfigUtils,
      appContext: Context
    ) {
      // The current observation must be added before the hourly ones so that it lands at index 0
      // and gets the "now" label. Without a current observation, the first hourly entry takes that
      // role.
      val observations: ArrayList<Observation> = ArrayList()
      weatherForecast?.observation?.let {
        observations.add(it)
      }
      weatherForecast?.hourlyObservations?.let {
        observations.addAll(it)
      }
      val hourlyUiModels = observations.mapIndexed { index, observation ->
        val hasRain: Boolean
        val isFirst = index == 0
        // Precipitation is a string, so only null, empty or exactly "0" count as no rain.
        hasRain = observation.precipitation != null && (observation.precipitation?.isNotEmpty()!!) && observation.precipitation != "0"
        // UV bands are 0–2 low, 3–5 moderate, 6–7 high, 8–10 very high and 11–16 extreme. Null or
        // any value outside 0..16 gives no data. For example, 7 maps to high with an orange tint.
        val uvIndexDataItem = when (observation.uvIndex) {
          in 0..2 -> {
            UvIndexDataItem(
              R.string.low_level,
              R.color.green2
            )
          }
          in 3..5 -> {
            UvIndexDataItem(
              R.string.moderate,
              R.color.yellow300
            )
          }
          in 6..7 -> {
            UvIndexDataItem(
              R.string.high_level,
              R.color.orange300
            )
          }
          in 8..10 -> {
            UvIndexDataItem(
              R.string.very_high,
              R.color.red400
            )
          }
          in 11..16 -> {
            UvIndexDataItem(
              R.string.extreme,
              R.color.purple700
            )
          }
          else -> {
            UvIndexDataItem(
              R.string.no_data,
              R.color.labelColorSecondary
            )
          }
        }
        // Arguments are positional, in constructor field order. For the title, time.hour 3 with
        // amPm " PM" gives "3pm". The UV icon and value fall back to the no-index icon and "-"
        // when uvIndex is null or negative.
        HourlyUiModel(
          formatTemperature(
            observation,
            preferenceStorage.showFahrenheitValues
          ),
          configUtils.getThemedAssetUrl(
            observation.iconCode.orEmpty(), configUtils.context.isDarkMode()
          ) ?: "",
          if (isFirst) appContext.getString(R.string.now).uppercase()
          else observation.time?.let { time ->
            "${time.hour}${time.amPm?.trim()?.lowercase()}"
          } ?: "",
          "${observation.precipitation}%",
          when (observation.condition) {
            "rain" -> R.drawable.ic_raindrop
            "snow" -> R.drawable.ic_snowflake
            else -> R.drawable.ic_umbrella
          },
          // The current hour and hours without precipitation hide the precipitation icon
          if (isFirst || !hasRain) 0F else 1F,
          uvIndexDataItem.iconTint,
          if (observation.uvIndex != null && observation.uvIndex!! >= 0) R.drawable.ic_uv_index else R.drawable.ic_uv_no_index,
          if (observation.uvIndex != null && observation.uvIndex!! >= 0) observation.uvIndex.toString() else "-",
          uvIndexDataItem.descResId,
          isFirst,
          observation.windSpeed ?: "0",
          observation.windDirectionDegrees?.toString() ?: "0",
          "${observation.dewPoint ?: 0}°",
          observation.humidity?.toInt() ?: 0,
          if (preferenceStorage.showFahrenheitValues) observation.feelsLikeFahrenheit?.toInt() ?: 0 else observation.feelsLikeCelsius?.toInt() ?: 0
        )
      }
      model.hourlyUiModels = hourlyUiModels
    }
  }
}
