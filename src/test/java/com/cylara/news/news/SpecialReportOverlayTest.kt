package com.cylara.news.news

import androidx.fragment.app.Fragment
import com.cylara.news.AppTestRunner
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
 * J38: a war-top alert in the top-news feed opens the special-report overlay over the feed, and its
 * "see the full story" button opens the story.
 */
@RunWith(AppTestRunner::class)
class SpecialReportOverlayTest {

    private val server = ContentServer.start(System.getProperty("content.port", "8777").toInt())

    @After
    fun stopServer() {
        server.stop()
    }

    private fun overlayIn(fragments: List<Fragment>): WarTopDialogFragment? =
        fragments.firstNotNullOfOrNull { it as? WarTopDialogFragment ?: overlayIn(it.childFragmentManager.fragments) }

    @Test
    fun aWarTopAlertOpensTheSpecialReportOverlay() {
        val report = "Reporte especial: la tormenta tropical se acerca a la costa"
        val home = launchHome()
        settle(30) { overlayIn(home.supportFragmentManager.fragments)?.view?.let { visibleTexts(it).contains(report) } == true }
        val overlay = overlayIn(home.supportFragmentManager.fragments)!!
        val shown = visibleTexts(overlay.requireView())
        assertTrue(shown.toString(), shown.contains(report))

        overlay.requireView().findViewById<android.view.View>(R.id.seeFullStory)!!.performClick()
        settle(5)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, started.component?.className)
        assertTrue(overlayIn(home.supportFragmentManager.fragments) == null)
    }
}
