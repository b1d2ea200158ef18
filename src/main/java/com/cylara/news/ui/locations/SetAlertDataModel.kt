/*
 * Defines the fixed, ordered list of alert kinds. Each entry pairs an Alert value with its title
 * and description string resources and with the analytics action name reported for that alert.
 */
package com.cylara.news.ui.locations

import com.cylara.news.analytics.adobe.WeatherActionName
import com.nbcuni.telemundostation.tlmd48.R

val alerts = listOf(
    SetAlerts(
        Alert.SEVERE_WEATHER,
        R.string.severe_weather_alerts,
        R.string.severe_weather_alerts_info,
        WeatherActionName.SEVERE_WEATHER_ALERTS
    ),
    SetAlerts(
        Alert.LIGHTNING,
        R.string.lightning,
        R.string.lightning_weather_alerts_info,
        WeatherActionName.LIGHTNING_ALERT
    ),
    SetAlerts(
        Alert.PRECIPITATION,
        R.string.precipitation,
        R.string.precipitation_alerts_info,
        WeatherActionName.PRECIPITATION_ALERT
    ),
)
