/*
 * Names the two weather sub tabs, each tied to a fixed lowercase filter string.
 */
package com.cylara.news.weather.navigation

/**
 * The sub tabs of the weather tab; value is the "filter" query parameter of the tab's uri.
 */
enum class WeatherTab(val value: String) {
    FORECAST("forecast"),
    RADAR("radar"),
}
