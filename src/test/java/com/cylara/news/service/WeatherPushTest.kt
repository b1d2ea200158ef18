/*
 * Delivers weather push payloads straight into the messaging service's onMessageReceived. The
 * activity manager's process list decides foreground or background. Left as it is, the app counts
 * as in front and the alert activity starts; emptied, the app counts as in the background and a
 * notification is posted under a fixed id. The last two tests feed payloads the service turns down
 * and check that neither an activity nor the notification appears.
 */
package com.cylara.news.service

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import com.cylara.news.old.weather.twcalerts.ui.TwcNotificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.cylara.news.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A severe-weather push reaches the messaging service as Firebase delivers it; in the
 * foreground it opens the alert screen, in the background it posts the notification.
 */
@RunWith(AppTestRunner::class)
class WeatherPushTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Wraps the pairs in a Bundle as the data of a RemoteMessage and calls the handler directly on
     * a newly created service.
     */
    private fun deliver(vararg data: Pair<String, String>, inBackground: Boolean = false) {
        val service = Robolectric.buildService(WeatherFirebaseMessagingService::class.java).create().get()
        // With no running processes listed, the service finds no foreground process and takes the
        // background path.
        if (inBackground) shadowOf(service.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(emptyList())
        service.onMessageReceived(RemoteMessage(bundleOf(*data)))
    }

    /** The id the service posts every weather alert under. */
    private val alertId = 28193

    /**
     * Type 3 with a distance of 5 is rendered as the lightning message quoting 5 miles, as both
     * tests below assert.
     */
    private val lightning = arrayOf("typ" to "3", "dist" to "5", "locAlias" to "TwcLocation 1")

    @Test
    fun inTheForegroundTheAlertScreenOpensWithTheMessage() {
        deliver(*lightning)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(TwcNotificationActivity::class.java.name, started.component?.className)
        assertEquals("Se detectaron rayos a 5 millas de tu ubicación actual.", started.getStringExtra("args_alert_message"))
    }

    @Test
    fun inTheBackgroundTheAlertIsPosted() {
        deliver(*lightning, inBackground = true)
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(alertId)
        assertEquals("Se detectaron rayos a 5 millas de tu ubicación actual.",
            posted.extras.getCharSequence("android.text").toString())
    }

    @Test
    fun unknownTypeOrMissingDistancePostsNothing() {
        // Type 4 has no handling, and type 3 without dist has no distance for its message, so both
        // must be dropped.
        deliver("typ" to "4", "locAlias" to "Miami")
        deliver("typ" to "3", "locAlias" to "Miami")
        assertNull(shadowOf(app).nextStartedActivity)
        assertNull(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(alertId))
    }

    @Test
    fun anUnknownAlertTextOrAMissingStartPostsNothing() {
        // Types 5 and 7 name an alert text key the app does not have, and type 8 has a known key
        // but no start, so all three are dropped.
        deliver("typ" to "5", "locKey" to "NO_SUCH_ALERT", "radius" to "10", "locAlias" to "Miami")
        deliver("typ" to "7", "locKey" to "NO_SUCH_ALERT", "endDate" to "16/12", "endTime" to "18:00", "locAlias" to "Miami")
        deliver("typ" to "8", "locKey" to "LG_D", "locAlias" to "Miami")
        assertNull(shadowOf(app).nextStartedActivity)
        assertNull(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(alertId))
    }
}
