/*
 * Formats the Fahrenheit or Celsius temperature with a degree sign; a null value leaves just "°".
 */
package com.cylara.news.ui.weather.hourly

import com.cylara.news.network.model.Observation

fun formatTemperature(observation: Observation, isFahrenheit: Boolean): String {
  val unit = "°"
  return when (isFahrenheit) {
    true -> "${observation.temperatureFahrenheit ?: ""}${unit}"
    else -> "${observation.temperatureCelsius ?: ""}${unit}"
  }
}
