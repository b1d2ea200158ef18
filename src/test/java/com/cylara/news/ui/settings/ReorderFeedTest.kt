/*
 * Checks that reordering weather modules in the settings moves them on the forecast screen and
 * stores the new order in preferences. The test reads the order of visible texts in the activity's
 * decor view. It opens the settings dialog and its reorder page through the compose roots after
 * the first. It finds the Hourly and Video forecast cards by their child texts and drags Hourly
 * below the video card with real touch events. After both layers are closed, it checks the stored
 * layout preference and waits until the video title comes before Hourly on screen.
 */
package com.cylara.news.ui.settings

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.preference.PreferenceManager
import com.cylara.news.AppTestRunner
import com.cylara.news.composeRoots
import com.cylara.news.core.SharedPreferenceStorage
import com.cylara.news.openWeatherTab
import com.cylara.news.roots
import com.cylara.news.settle
import com.cylara.news.subtree
import com.cylara.news.tapControl
import com.cylara.news.visibleTexts
import contentserver.ContentServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A module dragged in the weather settings' reorder page moves on the forecast screen and stays there. */
@RunWith(AppTestRunner::class)
class ReorderFeedTest {

    private val server = ContentServer.start(System.getProperty("content.port", "8777").toInt())

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun theHourlyModuleDraggedBelowTheVideoComesAfterIt() {
        val home = openWeatherTab()
        settle(30) { visibleTexts(home.window.decorView).contains("Full forecast") }
        val video = "Pronóstico del tiempo: semana calurosa con tormentas aisladas"
        // At the start Hourly is above the video title, so the final assertion can only pass if
        // the drag moved it.
        visibleTexts(home.window.decorView).let { assertTrue(it.indexOf("Hourly") < it.indexOf(video)) }

        tapControl(composeRoots(home), contentDescription = "Settings")
        // drop(1) skips the first compose root, so the tap lands only in the layers opened over
        // the screen.
        tapControl(composeRoots(home).drop(1), text = "Reorder feed")
        // single() fails if more than one layer is open, so the cards below are read from the
        // reorder page alone.
        val page = composeRoots(home).drop(1).single()
        val cards = subtree(page.semanticsOwner.unmergedRootSemanticsNode)
        // A card is the first node with a direct child whose first text entry is the label; its
        // boundsInRoot gives the coordinates the touch events use in the page view.
        val hourly = cards.first { node -> node.children.any { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Hourly" } }.boundsInRoot
        val below = cards.first { node -> node.children.any { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Video forecast" } }.boundsInRoot
        // The drag ends 4 pixels above the video card's bottom edge, so the finger is released
        // inside that card.
        drag(page as View, hourly.center.x, hourly.center.y, below.bottom - 4)

        tapControl(composeRoots(home).drop(1), contentDescription = "Close")
        // A tap with no text or description closes the dialog itself, after which the decor view
        // is the only root left.
        tapControl(composeRoots(home).drop(1))
        assertEquals(listOf(home.window.decorView), roots(home))

        val app = RuntimeEnvironment.getApplication()
        val preferences = SharedPreferenceStorage(app, lazy { PreferenceManager.getDefaultSharedPreferences(app) })
        // The stored layout must begin video, hourly, radar, with hourly now right after video.
        assertEquals(listOf("video", "hourly", "radar"), preferences.getDefaultLayoutPreference()!!.take(3))
        settle(10) { visibleTexts(home.window.decorView).let { it.indexOf(video) in 0 until it.indexOf("Hourly") } }
        visibleTexts(home.window.decorView).let { assertTrue(it.toString(), it.indexOf(video) in 0 until it.indexOf("Hourly")) }
    }

    /** A long press at (x, y), then a slow move down to [toY] and a release, as a finger drags. */
    private fun drag(view: View, x: Float, y: Float, toY: Float) {
        // Every event of the gesture shares this down time.
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, atY: Float) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, atY, 0))
        }
        send(MotionEvent.ACTION_DOWN, y)
        // The long-press timeout runs on the real clock.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        for (step in 1..20) {
            // Twenty even steps: at step 10 the finger is at y + (toY - y) / 2, and step 20 lands
            // exactly on toY.
            send(MotionEvent.ACTION_MOVE, y + (toY - y) * step / 20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        send(MotionEvent.ACTION_UP, toY)
        // Another second of looper time after the release lets the drop finish before the dialog
        // is closed.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    }
}
