/*
 * Schedules a persisted periodic job for the ongoing-notification service that needs any network,
 * but only when that preference is on and the device is not a tablet.
 */
package com.cylara.news.core.extension

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import com.cylara.news.PreferenceStorage
import com.cylara.news.ongoingnotification.OngoingNotificationJobService
import com.cylara.news.utils.MarketUtils

fun Context.scheduleOngoingJob(preferenceStorage: PreferenceStorage) {
    if (preferenceStorage.isOngoingNotificationEnabled() && !(MarketUtils.isTablet())) {
        val componentName = ComponentName(this, OngoingNotificationJobService::class.java)
        val builder =
            JobInfo.Builder(12, componentName).apply {
                // The stored interval is read as minutes: 15 gives 15 × 60 × 1000 = 900000 ms.
                setPeriodic(preferenceStorage.getOngoingRefreshInterval() * 60 * 1000L)
                setBackoffCriteria(
                    180000L,
                    JobInfo.BACKOFF_POLICY_EXPONENTIAL
                )
                setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                setPersisted(true)
            }
        val jobScheduler = this.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        jobScheduler.schedule(builder.build())
    }
}
