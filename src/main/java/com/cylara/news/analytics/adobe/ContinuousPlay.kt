/*
 * Fixed label strings for how playback began; callers can read them only through toString, because
 * value is private.
 */
package com.cylara.news.analytics.adobe

/**
 * How a video came to play, sent as the continuousplay media metadata.
 */
enum class ContinuousPlay(private val value: String) {
    FIRST_PLAY("first play"),
    CONTINUOUS_PLAY("continuous play"),
    CAROUSEL_CLICK("carousel click");

    override fun toString(): String {
        return value
    }
}
