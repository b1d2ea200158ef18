/*
 * Labels for the three notification card kinds; toString returns the lowercase label rather than
 * the constant name.
 */
package com.cylara.news.analytics.adobe

/**
 * The notification card tapped on the top news screen, sent as the action name.
 */
enum class NotificationCardType(private val value: String) {
    BREAKING_CARD("breaking card"),
    EXCLUSIVE_CARD("exclusive card"),
    LIVE_BROADCAST_CARD("live broadcast card");

    override fun toString(): String {
        return value
    }
}
