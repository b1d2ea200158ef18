/*
 * Screen orientation labels; toString returns the lowercase word, not the constant name.
 */
package com.cylara.news.analytics.adobe

enum class Orientation(private val value: String) {
    PORTRAIT("portrait"),
    LANDSCAPE("landscape");

    override fun toString(): String {
        return value
    }
}
