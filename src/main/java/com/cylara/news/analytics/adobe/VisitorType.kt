/*
 * Visitor labels; OLD's label is "returning", not its name.
 */
package com.cylara.news.analytics.adobe

enum class VisitorType(private val value: String) {
    NEW("new"),
    OLD("returning");

    override fun toString(): String {
        return value
    }
}
