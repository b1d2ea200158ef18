/*
 * Buckets of time since the previous visit, from first visit up to more than 30 days; toString
 * returns the bucket label.
 */
package com.cylara.news.analytics.adobe

/**
 * Time since the last visit, sent as the sincelastvisit value.
 */
enum class VisitTime(private val value: String) {
    FIRST_VISIT("first visit"),
    LESS_THAN_1_DAY("less than 1 day"),
    LESS_THAN_7_DAYS("less than 7 days"),
    MORE_THAN_7_DAYS("more than 7 days"),
    MORE_THAN_30_DAYS("more than 30 days");

    override fun toString(): String {
        return value
    }
}
