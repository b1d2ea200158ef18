/*
 * Starts the home screen of the release build and checks two things: no text matching the
 * checkforupdate string is on screen, and no force-update answer was written to the preferences.
 * The main looper is moved forward by eight seconds of virtual time before the preferences are
 * read, so work posted with a delay has run by then.
 */
package com.cylara.news.core.other

import android.content.Context
import android.os.Looper
import com.cylara.news.AppTestRunner
import com.cylara.news.launchHome
import com.cylara.news.settle
import com.cylara.news.visibleTexts
import com.nbcuni.telemundostation.tlmd48.R
import contentserver.ContentServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The update prompt belongs to development builds (UpdateChecker asks the debug market and the
 * development preferences); a start of this release build shows no prompt and stores no answer.
 */
@RunWith(AppTestRunner::class)
class NoUpdatePromptTest {

    private val server = ContentServer.start(System.getProperty("content.port", "8777").toInt())

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun aReleaseStartShowsNoUpdatePrompt() {
        val app = RuntimeEnvironment.getApplication()
        val home = launchHome()
        settle(10)
        // The prompt is looked up by its string resource, so this holds whatever that text is
        // translated to.
        assertFalse(visibleTexts(home.window.decorView).contains(app.getString(R.string.checkforupdate)))

        // idleFor runs every main-looper task due within the next eight seconds of Robolectric's
        // clock. No real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        // The preferences file is named after the app_name string resource, and the answer would
        // be kept under pref_force_update.
        val preferences = app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE)
        assertFalse(preferences.contains("pref_force_update"))
    }
}
