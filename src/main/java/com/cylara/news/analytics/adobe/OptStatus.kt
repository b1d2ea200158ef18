/*
 * Opt-in or opt-out labels; toString returns the spaced lowercase text.
 */
package com.cylara.news.analytics.adobe

enum class OptStatus(private val value: String) {
    OPTED_IN("opted in"),
    OPTED_OUT("opted out");

    override fun toString(): String {
        return value
    }
}
