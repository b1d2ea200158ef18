/*
 * Stateless helpers for analytics values: a sponsor fallback, the choice of content name, a clock
 * string rounded to the half hour and a bucket for days since first serve.
 */
package com.cylara.news.analytics

import com.cylara.news.analytics.adobe.VisitTime
import com.cylara.news.extension.formatTitle
import com.cylara.news.network.model.Post
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object AnalyticsUtils {
    const val DEFAULT_SPONSOR = "page not sponsored"

    /**
     * The device's current default locale, read anew on each access.
     */
    val defaultLocale: Locale
        get() = Locale.getDefault()

    fun sponsorOrDefault(value: String?): String =
        if (value.isNullOrEmpty()) DEFAULT_SPONSOR else value

    /**
     * A non-empty contentName wins; otherwise the title is passed through formatTitle.
     */
    fun resolveContentName(post: Post): String {
        return if (!post.contentName.isNullOrEmpty()) {
            post.contentName ?: ""
        } else {
            formatTitle(post.title)
        }
    }

    fun getHalfHourTime(): String {
        val formatter = SimpleDateFormat("h:mm a", Locale.US)
        val calendar = Calendar.getInstance()
        calendar.time = Date()

        // Round down to the half hour
        val minute = calendar.get(Calendar.MINUTE)
        // Calendar.getInstance uses the default time zone, so 3:47 PM gives "3:30 PM" and 3:12 PM
        // gives "3:00 PM".
        val roundedMinutes = if (minute < 30) 0 else 30
        calendar.set(Calendar.MINUTE, roundedMinutes)
        calendar.set(Calendar.SECOND, 0)

        return formatter.format(Date(calendar.timeInMillis))
    }

    /**
     * Any negative value gives FIRST_VISIT; 0 gives LESS_THAN_1_DAY, 6 gives LESS_THAN_7_DAYS, 7
     * and 29 give MORE_THAN_7_DAYS, and 30 or more gives MORE_THAN_30_DAYS.
     */
    fun getVisitTime(daysSinceFirstServe: Long): VisitTime {
        return when {
            daysSinceFirstServe < 0 -> VisitTime.FIRST_VISIT
            daysSinceFirstServe == 0L -> VisitTime.LESS_THAN_1_DAY
            daysSinceFirstServe < 7 -> VisitTime.LESS_THAN_7_DAYS
            daysSinceFirstServe < 30 -> VisitTime.MORE_THAN_7_DAYS
            else -> VisitTime.MORE_THAN_30_DAYS
        }
    }

}
