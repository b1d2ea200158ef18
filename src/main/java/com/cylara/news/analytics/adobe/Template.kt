/*
 * Lists page templates for analytics, each reporting a lower-case label through toString instead
 * of its constant name; for example, RADAR reports app radar.
 */
package com.cylara.news.analytics.adobe

enum class Template(private val value: String) {
    TOP_NEWS("top news"),
    WEATHER_LANDING("weather landing"),
    RADAR("app radar"),
    WEATHER_DETAILS("weather details"),
    SECTION_LANDING("section landing page"),
    LATEST("latest"),
    ALERT_INBOX("alert inbox"),
    GENERAL_ARTICLE("article - general"),
    SEARCH_LANDING("search landing"),
    VIDEOS("videos"),
    GENERAL_VIDEO("video - general"),
    GALLERY("gallery"),
    SCORES("scores"),
    FAST("fast channel");

    override fun toString(): String {
        return value
    }
}
