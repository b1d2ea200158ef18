/*
 * Checks the scheduling helper against the platform job scheduler. With the setting off, the call
 * leaves no pending job; with it on, it leaves exactly one job, for the ongoing notification
 * service, at the stored interval.
 */
package com.cylara.news.ongoingnotification

import android.app.Application
import android.app.job.JobScheduler
import android.content.Context
import androidx.preference.PreferenceManager
import com.cylara.news.core.SharedPreferenceStorage
import com.cylara.news.core.extension.scheduleOngoingJob
import com.cylara.news.setStationMarket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The ongoing weather notification's job is scheduled only while its setting is on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OngoingScheduleTest {

    @Test
    fun jobIsScheduledOnlyWhileTheSettingIsOn() {
        // Runs before the storage and scheduling calls that follow.
        setStationMarket()
        val context = RuntimeEnvironment.getApplication()
        val preferences = SharedPreferenceStorage(context, lazy { PreferenceManager.getDefaultSharedPreferences(context) })
        val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

        preferences.setOngoingNotificationEnabled(false)
        context.scheduleOngoingJob(preferences)
        assertTrue(scheduler.allPendingJobs.isEmpty())

        preferences.setOngoingNotificationEnabled(true)
        preferences.setOngoingRefreshInterval(30)
        context.scheduleOngoingJob(preferences)
        // single() fails when zero or several jobs are pending, so turning the setting on must not
        // add a second job.
        val job = scheduler.allPendingJobs.single()
        assertEquals(OngoingNotificationJobService::class.java.name, job.service.className)
        // The stored interval is in minutes: 30 becomes 30 × 60 × 1000 = 1,800,000 ms.
        assertEquals(30 * 60 * 1000L, job.intervalMillis)
    }
}
