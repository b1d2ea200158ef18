/*
 * Checks that the breaking banner sits above the top-news header by comparing positions in the
 * visible text order. openCard taps the banner and returns the started DetailActivity, whose
 * contentId extra must be 1001. The banner is then found by climbing to its InAppMessageView and
 * closed with its close button. The live banner must take its place, still above the header.
 */
package com.cylara.news.news.topnews

import android.view.View
import com.cylara.news.AppTestRunner
import com.cylara.news.find
import com.cylara.news.launchHome
import com.cylara.news.news.detail.DetailActivity
import com.cylara.news.openCard
import com.cylara.news.settle
import com.cylara.news.visibleTexts
import com.nbcuni.telemundostation.tlmd48.R
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Over the top-news feed the banners of the breaking feed show, breaking news first, and a tap
 * opens its article; closed with its close button, it goes and the live-broadcast banner takes its place.
 */
@RunWith(AppTestRunner::class)
class BreakingBannersTest {

    private val server = ContentServer.start(System.getProperty("content.port", "8777").toInt())

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun breakingBannersShowOverTopNewsAndAClosedOneGoes() {
        val breaking = "Última hora: cierran la autopista por un accidente múltiple en la salida 12"
        val live = "En vivo: el alcalde informa sobre los cierres por la tormenta"
        val home = launchHome()
        settle(30) { visibleTexts(home.window.decorView).containsAll(listOf(breaking, "Noticias de hoy")) }
        val shown = visibleTexts(home.window.decorView)
        // indexOf returns -1 for a missing text, so the range 0 until the header's index fails
        // when the banner is absent, below the header, or when the header itself is missing.
        assertTrue(shown.toString(), shown.indexOf(breaking) in 0 until shown.indexOf("Noticias de hoy"))

        // Its tap opens the article its content link names.
        val article = openCard(home.window.decorView, breaking, DetailActivity::class.java)
        assertEquals("1001", article.intent.getStringExtra("contentId"))

        var banner: View? = home.window.decorView.find(breaking)
        // The close button belongs to the banner view, so the loop climbs from the headline text
        // to its InAppMessageView before looking the button up.
        while (banner != null && banner !is InAppMessageView) banner = banner.parent as? View
        banner!!.findViewById<View>(R.id.closeButton)!!.performClick()
        settle(10) { visibleTexts(home.window.decorView).contains(live) }
        val after = visibleTexts(home.window.decorView)
        assertFalse(after.toString(), after.contains(breaking))
        assertTrue(after.toString(), after.indexOf(live) in 0 until after.indexOf("Noticias de hoy"))
    }
}
