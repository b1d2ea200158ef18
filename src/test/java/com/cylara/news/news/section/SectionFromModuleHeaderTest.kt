/*
 * Finds the top-news list by climbing from its header text to the RecyclerView. It then scrolls
 * row by row until a Deportes module header is attached and clicks that header's nearest clickable
 * ancestor. The section page must show the section title and its lead video while the top-news
 * header is gone. Finally the section's own list is scrolled to its end until its oldest story has
 * loaded.
 */
package com.cylara.news.news.section

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.AppTestRunner
import com.cylara.news.find
import com.cylara.news.launchHome
import com.cylara.news.settle
import com.cylara.news.visibleTexts
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Tapping a module's header in top news opens that section's page with the section's stories. */
@RunWith(AppTestRunner::class)
class SectionFromModuleHeaderTest {

    private val server = ContentServer.start(System.getProperty("content.port", "8777").toInt())

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun aModuleHeaderOpensItsSection() {
        val home = launchHome()
        settle(30) { visibleTexts(home.window.decorView).contains("Noticias de hoy") }
        var list: View? = home.window.decorView.find("Noticias de hoy")
        while (list != null && list !is RecyclerView) list = list.parent as? View
        val recycler = list as RecyclerView
        var header: View? = null
        // Scrolls one position at a time because find only sees attached views, and rows far from
        // the viewport are not attached; the loop stops at the first match.
        for (position in 0 until recycler.adapter!!.itemCount) {
            recycler.scrollToPosition(position)
            settle(1)
            header = home.window.decorView.find("Deportes")
            if (header != null) break
        }
        // The text view need not be clickable, so the loop climbs to the first ancestor with a
        // click listener; if none exists, header becomes null and the !! below throws.
        while (header != null && !header.hasOnClickListeners()) header = header.parent as? View
        header!!.performClick()
        val lead = "Video: los goles de la jornada en dos minutos"
        settle(30) { visibleTexts(home.window.decorView).contains(lead) }
        val shown = visibleTexts(home.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Deportes", lead)) && !shown.contains("Noticias de hoy"))

        // Its list holds the section's stories down to the oldest.
        var section: View? = home.window.decorView.find(lead)
        while (section != null && section !is RecyclerView) section = section.parent as? View
        val stories = section as RecyclerView
        val oldest = "Jóvenes futbolistas del barrio reciben becas universitarias"
        // The scroll stays inside the condition so later pages are reached as each load grows
        // itemCount.
        settle(10) {
            stories.scrollToPosition(stories.adapter!!.itemCount - 1)
            visibleTexts(home.window.decorView).contains(oldest)
        }
        assertTrue(visibleTexts(home.window.decorView).toString(), visibleTexts(home.window.decorView).contains(oldest))
    }
}
