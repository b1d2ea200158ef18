/*
 * Device-class labels, phone or tablet, returned by toString for tracking.
 */
package com.cylara.news.analytics.adobe

enum class MobileId(private val value: String) {
    PHONE("phone"),
    TABLET("tablet");

    override fun toString(): String {
        return value
    }
}
