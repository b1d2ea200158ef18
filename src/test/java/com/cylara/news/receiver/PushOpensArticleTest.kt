/*
 * Follows a push from Airship delivery to the article screen. The push manager posts the
 * notification, and a simulated open records an intent for the home activity carrying the push's
 * link. That intent is used to build a home activity, which in turn records an intent for the
 * detail activity. Each activity is built by Robolectric from the intent the previous step
 * recorded, since started activities are only recorded, not launched.
 */
package com.cylara.news.receiver

import android.app.NotificationManager
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.preference.PreferenceManager
import com.cylara.news.AppTestRunner
import com.cylara.news.HomeActivity
import com.cylara.news.core.SharedPreferenceStorage
import com.cylara.news.news.detail.DetailActivity
import com.cylara.news.settle
import com.cylara.news.visibleTexts
import com.urbanairship.UAirship
import com.urbanairship.push.PushMessage
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A news push delivered by Airship posts its notification; opening it reaches
 * PushNotifyReceiver through the app's Airship listener, which brings the home screen up on the
 * push's link, and the home screen opens the article.
 */
@RunWith(AppTestRunner::class)
class PushOpensArticleTest {

    private val server = ContentServer.start(System.getProperty("content.port", "8777").toInt())

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun openingANewsPushOpensItsArticle() {
        val app = RuntimeEnvironment.getApplication()
        val alert = "Última hora: aprueban presupuesto para reparar calles"
        // The alert becomes the notification text, and the actions map carries the link that later
        // shows up as the home intent's data.
        val push = PushMessage(bundleOf(
            "alert" to alert,
            "com.urbanairship.actions" to """{"^d":"noticias://content/1001"}"""
        ))

        // Waits up to 10 seconds for Airship to take off; the !! fails the test if it returns
        // null.
        val pushManager = UAirship.waitForTakeOff(10_000)!!.pushManager
        val posted = pushManager.deliverPush(push)!!
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(alert, notification.extras.getCharSequence("android.text").toString())

        pushManager.notificationOpened(posted)
        // Lets the open pass through the app's listener and the receiver before the started
        // activity is read.
        settle(2)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, opened.component?.className)
        assertEquals("noticias://content/1001", opened.dataString)

        // Marks onboarding done so that the home activity built next does not start on the
        // onboarding pages.
        SharedPreferenceStorage(app, lazy { PreferenceManager.getDefaultSharedPreferences(app) }).markOnboardingCompleted()
        Robolectric.buildActivity(HomeActivity::class.java, opened).setup()
        var started: Intent? = null
        settle(30) {
            // Drains every recorded started activity and keeps the first one aimed at
            // DetailActivity; any others are discarded.
            started = generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == DetailActivity::class.java.name }
            started != null
        }
        val detail = Robolectric.buildActivity(DetailActivity::class.java, started).setup().get()
        // The article headline the content server returns for the linked content.
        val headline = "Ciudad aprueba nuevo presupuesto para reparar calles del este"
        settle(20) { visibleTexts(detail.window.decorView).contains(headline) }
        assertTrue(visibleTexts(detail.window.decorView).toString(), visibleTexts(detail.window.decorView).contains(headline))
    }
}
