/*
 * Home tab choices with their string values; fromValue matches case-insensitively, so "Weather"
 * gives WEATHER, while null, empty or unknown strings fall back to NEWS.
 */
package com.cylara.news.analytics

enum class HomePage(val value: String) {
    NEWS("news"),
    WEATHER("weather"),
    SCORES("scores"),
    VIDEO("video"),
    FAST_CHANNEL("fast channel"),
    ;

    companion object {
        fun fromValue(value: String?) = if (value.isNullOrEmpty()) {
            NEWS
        } else {
            HomePage.entries.find { it.value.equals(value, ignoreCase = true) } ?: NEWS
        }
    }

}
