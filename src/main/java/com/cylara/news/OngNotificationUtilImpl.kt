/*
 * Implements OngoingNotification. register creates the notification channel, start schedules the
 * ongoing job through scheduleOngoingJob, and unregister cancels that job and its notification.
 * The receiver and the PROVIDERS_CHANGED_ACTION filter are each created lazily once per instance,
 * so callers that register and later unregister get the same objects. NotificationChannel needs
 * API 26 or higher.
 */
package com.cylara.news

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Context
import android.content.IntentFilter
import android.location.LocationManager
import androidx.core.app.NotificationManagerCompat
import com.cylara.news.core.extension.scheduleOngoingJob
import com.cylara.news.weather.OngoingNotification
import com.nbcuni.telemundostation.tlmd48.R

class OngNotificationUtilImpl : OngoingNotification {

    private val gpsLocationReceiver: GpsLocationReceiver by lazy {
        GpsLocationReceiver()
    }

    private val locationIntentFilter: IntentFilter by lazy {
        IntentFilter().apply {
            addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
        }
    }

    override fun getIntentFilter(): IntentFilter = locationIntentFilter

    override fun register(context: Context) {
        val channelName = context.getString(R.string.ongoing_notification_channel_name)
        val channelDescription = context.getString(R.string.ongoing_notification_channel_name)

        // Importance is high but vibration and lights are off. Recreating a channel with an
        // existing id does not reset settings the user changed.
        val weatherChannel = NotificationChannel(
            "com.cylara.news.ONGOING_NOTIFICATION",
            channelName,
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = channelDescription
            enableVibration(false)
            enableLights(false)
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(weatherChannel)
    }

    /**
     * Cancels the scheduled job and removes the ongoing notification.
     */
    override fun unregister(context: Context) {
        // Cast to a nullable type, so a missing service skips the cancel instead of throwing.
        val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler?
        jobScheduler?.cancel(12)
        // Job id 12 and notification id 328 must match the ids used when the job is scheduled and
        // the notification posted.
        NotificationManagerCompat.from(context).cancel(328)
    }

    override fun start(context: Context, preferenceStorage: PreferenceStorage) {
        context.scheduleOngoingJob(preferenceStorage)
    }

    override fun getLocationReceiver(): GpsLocationReceiver {
        return gpsLocationReceiver
    }
}
