/*
 * Five player labels, each ending in "player"; toString returns the label, so callers pass the
 * constant and record its text.
 */
package com.cylara.news.analytics.adobe

/**
 * The player a video starts in, sent as the player_type media metadata.
 */
enum class VideoPlayerType(private val value: String) {
    ARTICLE_PLAYER("article player"),
    FULL_PLAYER("full player"),
    LIVE_PLAYER("live player"),
    FAST_PLAYER("fast player"),
    WEATHER_PLAYER("weather player");

    override fun toString(): String {
        return value
    }
}
