/*
 * Sends a boot broadcast to the app's own package and checks that exactly one job, served by
 * OngoingNotificationJobService, is pending. It then sends a time-tick broadcast and checks that
 * none is. The scheduler is cleared before each broadcast, so any pending job comes from that
 * broadcast.
 */
package com.cylara.news

import android.app.job.JobScheduler
import android.content.Intent
import android.os.Looper
import com.cylara.news.ongoingnotification.OngoingNotificationJobService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The system's boot broadcast reaches BootUpReceiver, which schedules the ongoing weather job again. */
@RunWith(AppTestRunner::class)
class BootUpTest {

    @Test
    fun afterABootTheOngoingWeatherJobIsScheduledAgain() {
        val app = RuntimeEnvironment.getApplication()
        val scheduler = app.getSystemService(JobScheduler::class.java)!!
        scheduler.cancelAll()
        app.sendBroadcast(Intent("android.intent.action.QUICKBOOT_POWERON").setPackage(app.packageName))
        // Broadcasts are delivered on the main looper, so it is idled before the scheduler is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(OngoingNotificationJobService::class.java.name, scheduler.allPendingJobs.single().service.className)

        scheduler.cancelAll()
        app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK).setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(scheduler.allPendingJobs.isEmpty())
    }
}
