/*
 * Swipe labels; toString returns the spaced lowercase text, not the constant name.
 */
package com.cylara.news.analytics.adobe

/**
 * Sent as the action name of swipe actions.
 */
enum class SwipeDirection(private val value: String) {
    SWIPE_LEFT("swipe left"),
    SWIPE_RIGHT("swipe right");

    override fun toString(): String {
        return value
    }
}
