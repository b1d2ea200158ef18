/*
 * Lets analytics actions expose their tracked action label, which may be null.
 */
package com.cylara.news.analytics.adobe.actions

interface Actionable {
    val action: String?
}
