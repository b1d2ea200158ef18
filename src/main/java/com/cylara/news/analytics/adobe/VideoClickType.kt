/*
 * Two click labels for the pip controls; toString returns the lowercase text.
 */
package com.cylara.news.analytics.adobe

/**
 * Sent as the action name of video click actions.
 */
enum class VideoClickType(private val value: String) {
    PIP_X("pip x"),
    PIP_OFF("pip off");

    override fun toString(): String {
        return value
    }
}
