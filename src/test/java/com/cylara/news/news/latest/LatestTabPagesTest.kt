/*
 * Drives the home screen against a local content server, which is started on the content.port
 * system property (default 8777) and stopped after the test. The test waits for top news and taps
 * the second top-nav tab. It reaches the list by climbing from the newest headline's view up to
 * its RecyclerView. It then keeps scrolling to the last row until the oldest headline is loaded,
 * which makes the list fetch further pages, and finally checks that one more scroll to the end
 * adds no rows.
 */
package com.cylara.news.news.latest

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.AppTestRunner
import com.cylara.news.find
import com.cylara.news.launchHome
import com.cylara.news.settle
import com.cylara.news.visibleTexts
import com.google.android.material.tabs.TabLayout
import com.nbcuni.telemundostation.tlmd48.R
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The "latest" top-nav tab of the news tab lists the latest feed newest first, and scrolling
 * to its end loads the next page up to the feed's oldest story, where the list ends.
 */
@RunWith(AppTestRunner::class)
class LatestTabPagesTest {

    private val server = ContentServer.start(System.getProperty("content.port", "8777").toInt())

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun theLatestTabListsTheFeedAndPagesToItsEnd() {
        val newest = "Pronóstico del tiempo: semana calurosa con tormentas aisladas"
        val oldest = "Consulta las tarifas del transporte público"
        val home = launchHome()
        settle(30) { visibleTexts(home.window.decorView).contains("Noticias de hoy") }
        // Index 1 is the second top-nav tab; the assertion below requires the top-news header to
        // be gone, so the click must have switched pages.
        home.findViewById<TabLayout>(R.id.tabs)!!.getTabAt(1)!!.view.performClick()
        settle(30) { visibleTexts(home.window.decorView).contains(newest) }
        val shown = visibleTexts(home.window.decorView)
        assertTrue(shown.toString(), shown.contains(newest) && !shown.contains("Noticias de hoy"))

        var list: View? = home.window.decorView.find(newest)
        while (list != null && list !is RecyclerView) list = list.parent as? View
        val recycler = list as RecyclerView
        // The scroll is inside the settle condition so each retry reaches the current last row,
        // asking for the next page until the oldest story has arrived.
        settle(30) {
            recycler.scrollToPosition(recycler.adapter!!.itemCount - 1)
            visibleTexts(home.window.decorView).contains(oldest)
        }
        assertTrue(visibleTexts(home.window.decorView).toString(), visibleTexts(home.window.decorView).contains(oldest))
        // With the feed exhausted, another scroll to the end must leave the row count unchanged;
        // settle(3) gives any page load it starts time to land before the count is compared.
        val rows = recycler.adapter!!.itemCount
        recycler.scrollToPosition(rows - 1)
        settle(3)
        assertEquals(rows, recycler.adapter!!.itemCount)
    }
}
