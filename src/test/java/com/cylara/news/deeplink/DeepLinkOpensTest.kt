/*
 * Starts the home screen against the content server and waits for its feed heading. It then hands
 * two market-scheme links to the running activity through onNewIntent. The tab link has to change
 * the bottom navigation's selected item. The content link has to start DetailActivity, which is
 * built from the recorded intent and must show the article title fetched from the server.
 */
package com.cylara.news.deeplink

import android.content.Intent
import android.net.Uri
import androidx.test.platform.app.InstrumentationRegistry
import com.cylara.news.AppTestRunner
import com.cylara.news.launchHome
import com.cylara.news.news.detail.DetailActivity
import com.cylara.news.settle
import com.cylara.news.visibleTexts
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nbcuni.telemundostation.tlmd48.R
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** App links delivered to the running home screen select the tab they name and open the article they name. */
@RunWith(AppTestRunner::class)
class DeepLinkOpensTest {

    private val server = ContentServer.start(System.getProperty("content.port", "8777").toInt())

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun tabAndContentLinksOpenWhatTheyName() {
        val home = launchHome()
        // The heading text is the sign that the home feed has loaded before any link is sent.
        settle(30) { visibleTexts(home.window.decorView).contains("Noticias de hoy") }
        val scheme = home.getString(R.string.market_scheme)
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!

        // onNewIntent is used because the home activity is already running, just as a link arrives
        // at an activity that is already open.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, Intent(Intent.ACTION_VIEW, Uri.parse("$scheme://tab/video")))
        // Waits for the selection to change, then asserts it, so a timeout shows up as a failure
        // with values.
        settle(10) { tabs.selectedItemId == R.id.tabVideoHub }
        assertEquals(R.id.tabVideoHub, tabs.selectedItemId)

        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, Intent(Intent.ACTION_VIEW, Uri.parse("$scheme://content/1001")))
        settle(5)
        // nextStartedActivity takes the latest recorded start intent off Robolectric's list.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, started.component?.className)
        // setup() runs the activity through create, start, resume and visible, using the recorded
        // intent as its own.
        val detail = Robolectric.buildActivity(DetailActivity::class.java, started).setup().get()
        val title = "Ciudad aprueba nuevo presupuesto para reparar calles del este"
        settle(20) { visibleTexts(detail.window.decorView).contains(title) }
        // The message argument prints every visible text when the title is missing.
        assertTrue(visibleTexts(detail.window.decorView).toString(), visibleTexts(detail.window.decorView).contains(title))
    }
}
