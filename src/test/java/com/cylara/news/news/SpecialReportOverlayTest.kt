/*
 * Launches the home screen against the local content server and finds the overlay as a
 * WarTopDialogFragment among the activity's fragments. The first test waits for the report
 * headline, taps the full-story button and reads the started activity from the application's
 * shadow, then checks that the overlay is gone. The second test feeds an upward swipe to the
 * overlay's root, drawing a frame after each event, and waits until the overlay leaves the
 * fragment list.
 */
package com.cylara.news.news

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import com.cylara.news.AppTestRunner
import com.cylara.news.fragmentIn
import com.cylara.news.launchHome
import com.cylara.news.news.detail.DetailActivity
import com.cylara.news.settle
import com.cylara.news.visibleTexts
import com.nbcuni.telemundostation.tlmd48.R
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A war-top alert in the top-news feed opens the special-report overlay over the feed, its
 * "see the full story" button opens the story, and swiping it up ("Desliza para continuar")
 * dismisses it.
 */
@RunWith(AppTestRunner::class)
class SpecialReportOverlayTest {

    private val server = ContentServer.start(System.getProperty("content.port", "8777").toInt())

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * Gives null while no overlay is attached, which the tests use both to wait for it and to
     * check that it closed.
     */
    private fun overlayIn(fragments: List<Fragment>) = fragmentIn(fragments, WarTopDialogFragment::class.java)

    @Test
    fun aWarTopAlertOpensTheSpecialReportOverlay() {
        val report = "Reporte especial: la tormenta tropical se acerca a la costa"
        val home = launchHome()
        // False until the overlay exists, has a view and that view shows the headline.
        settle(30) { overlayIn(home.supportFragmentManager.fragments)?.view?.let { visibleTexts(it).contains(report) } == true }
        val overlay = overlayIn(home.supportFragmentManager.fragments)!!
        val shown = visibleTexts(overlay.requireView())
        assertTrue(shown.toString(), shown.contains(report))

        overlay.requireView().findViewById<android.view.View>(R.id.seeFullStory)!!.performClick()
        settle(5)
        // Robolectric records started activities instead of running them, so the detail screen is
        // checked through the shadow's next started intent.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, started.component?.className)
        // Opening the story also dismisses the overlay.
        assertTrue(overlayIn(home.supportFragmentManager.fragments) == null)
    }

    @Test
    fun swipingTheOverlayUpDismissesIt() {
        val home = launchHome()
        settle(30) { overlayIn(home.supportFragmentManager.fragments)?.view?.isShown == true }
        val motion = overlayIn(home.supportFragmentManager.fragments)!!.requireView()
        // Robolectric draws no frames, and a MotionLayout moves only as it is drawn, so the test
        // draws one after each touch and while it waits.
        val frame = Canvas(Bitmap.createBitmap(motion.width, motion.height, Bitmap.Config.ARGB_8888))
        // All events share this down time; each later event is stamped 16 ms after the one before.
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, step: Int) {
            // Up the story's middle, from 60% of the height to 10%, a step every 16 ms.
            val y = motion.height * (0.6f - step * 0.05f)
            // Step 0 is at 0.6 of the height and step 10 at 0.1. On a 1000 px tall view that runs
            // from 600 to 100, 50 px per step, over 160 ms.
            val event = MotionEvent.obtain(start, start + step * 16L, action, motion.width / 2f, y, 0)
            motion.dispatchTouchEvent(event)
            event.recycle()
            motion.draw(frame)
        }
        // One down, ten moves and an up at step 10, so the up lands exactly where the last move
        // ended.
        touch(MotionEvent.ACTION_DOWN, 0)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, it) }
        touch(MotionEvent.ACTION_UP, 10)
        // Drawing inside the wait keeps the transition advancing to its end state so the overlay
        // can remove itself.
        settle(10) { motion.draw(frame); overlayIn(home.supportFragmentManager.fragments) == null }
        assertTrue(overlayIn(home.supportFragmentManager.fragments) == null)
    }
}
