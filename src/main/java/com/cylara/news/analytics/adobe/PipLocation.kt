/*
 * Holds one location label, "outside app", which toString returns.
 */
package com.cylara.news.analytics.adobe

enum class PipLocation(private val value: String) {
    OUTSIDE_APP("outside app");

    override fun toString(): String {
        return value
    }
}
