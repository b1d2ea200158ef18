/*
 * Exercises the ongoing-weather job service end to end. It enables the setting, launches the home
 * screen against the local content server and waits until the database holds a current location,
 * then starts the service by hand with reflected job parameters. The first test inflates the
 * posted notification's collapsed and expanded remote views to read their texts. The second stops
 * the server before the job runs and requires only that the job still reports itself finished.
 */
package com.cylara.news.ongoingnotification

import android.app.NotificationManager
import android.app.job.JobParameters
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.cylara.news.AppTestRunner
import com.cylara.news.core.SharedPreferenceStorage
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.launchHome
import com.cylara.news.settle
import com.nbcuni.telemundostation.tlmd48.R
import contentserver.ContentServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * With the ongoing notification switched on, the job scheduler's run of the ongoing job
 * posts the selected place's weather: its name, conditions and high/low. The temperature is drawn
 * into the status-bar icon, which needs real text metrics (native graphics).
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OngoingWeatherNotificationTest {

    /**
     * Same port rule as the other server-backed tests: content.port, or 8777.
     */
    private val server = ContentServer.start(System.getProperty("content.port", "8777").toInt())

    @After
    fun stopServer() {
        server.stop()
    }

    private val app = RuntimeEnvironment.getApplication()

    /** Switches the notification on, starts the app and waits for its selected place. */
    private fun selectedPlace(): String {
        SharedPreferenceStorage(app, lazy { PreferenceManager.getDefaultSharedPreferences(app) }).setOngoingNotificationEnabled(true)
        launchHome()
        // runBlocking on Dispatchers.IO keeps the database query off the main thread the test runs
        // on; the lambda re-queries on every call.
        val selected = { runBlocking(Dispatchers.IO) { NbcRoomDatabase.getInstance().locationDao().loadCurrentLocation() } }
        // The !! on the next line relies on this wait having seen a stored location.
        settle(30) { selected() != null }
        return selected()!!.getDisplayName()
    }

    /** The job scheduler starts the service and hands it the parameters of job 12. */
    private fun startJob(): OngoingNotificationJobService {
        val service = Robolectric.buildService(OngoingNotificationJobService::class.java).create().get()
        // The constructor is reached by reflection, and single() throws unless exactly one has 13
        // parameters. The third argument is the job id, the two bundles are empty, and the rest
        // are null, zero or false.
        val parameters = JobParameters::class.java.constructors.single { it.parameterCount == 13 }
            .newInstance(null, null, 12, PersistableBundle(), Bundle(), null, 0, false, false, false, null, null, null) as JobParameters
        // Returning true means the work goes on asynchronously, so the tests must wait for the
        // service to call jobFinished.
        assertTrue(service.onStartJob(parameters))
        return service
    }

    @Test
    fun theScheduledJobPostsTheSelectedPlacesWeather() {
        val place = selectedPlace()
        val service = startJob()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The service posts under id 328, and the wait ends once a notification with that id
        // exists.
        settle(30) { notifications.getNotification(328) != null }

        val posted = notifications.getNotification(328)
        assertNotNull(posted)
        assertEquals("com.cylara.news.ONGOING_NOTIFICATION", posted.channelId)
        fun texts(view: View, vararg ids: Int) = ids.map { view.findViewById<TextView>(it)!!.text.toString() }
        // Applying the RemoteViews to a throwaway FrameLayout gives real views whose TextViews can
        // be read by id.
        val collapsed = posted.contentView.apply(app, FrameLayout(app))
        val (location, conditions) = texts(collapsed, R.id.notification_weather_location, R.id.notification_weather_type)
        assertEquals(place, location)
        assertTrue(conditions.isNotBlank())
        val expanded = posted.bigContentView.apply(app, FrameLayout(app))
        val (high, low) = texts(expanded, R.id.notification_weather_low, R.id.notification_weather_high)
        // high must be a bare integer, possibly negative, and low must be an integer after a
        // slash, such as 78 and /64; both values go into the failure message.
        assertTrue("$high $low", Regex("-?\\d+").matches(high) && Regex("/-?\\d+").matches(low))
        // The job must already report finished once its notification is up.
        assertTrue(shadowOf(service).isJobFinished)
    }

    @Test
    fun theJobFinishesWhenTheForecastCannotBeHad() {
        selectedPlace()
        // Stopping the server after the place is stored makes the forecast request fail, so the
        // job has to finish on its failure path.
        server.stop()
        val service = startJob()
        settle(30) { shadowOf(service).isJobFinished }
        assertTrue(shadowOf(service).isJobFinished)
    }
}
