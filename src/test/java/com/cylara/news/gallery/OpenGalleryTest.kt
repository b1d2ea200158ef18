/*
 * Drives the launched home screen against a local content server. It waits for the top-news feed
 * header, then scrolls the feed's list until the gallery card's title is on screen. It taps that
 * card through openCard, waits for the gallery screen's first caption, and checks that the title,
 * caption and position label show together.
 */
package com.cylara.news.gallery

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.AppTestRunner
import com.cylara.news.find
import com.cylara.news.launchHome
import com.cylara.news.openCard
import com.cylara.news.settle
import com.cylara.news.visibleTexts
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Tapping a photo gallery of the top-news feed opens the gallery on its first photo and caption. */
@RunWith(AppTestRunner::class)
class OpenGalleryTest {

    /**
     * The port comes from the content.port system property, with 8777 when it is unset. Each test
     * instance starts its own server in this field, and stopServer shuts it so the next test can
     * bind the same port.
     */
    private val server = ContentServer.start(System.getProperty("content.port", "8777").toInt())

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * Walks up the parents from the view showing the text to the nearest RecyclerView. It gives
     * null if the text isn't found or no ancestor is a list.
     */
    private fun View.listOf(text: String): RecyclerView? {
        var view: View? = find(text)
        while (view != null && view !is RecyclerView) view = view.parent as? View
        return view as? RecyclerView
    }

    @Test
    fun tappingAGalleryShowsItsPhotos() {
        val title = "Fotos: las mejores imágenes del festival de la comunidad"
        val home = launchHome()
        settle(30) { visibleTexts(home.window.decorView).contains("Noticias de hoy") }
        val feed = home.window.decorView.listOf("Noticias de hoy")!!
        // Each check that misses scrolls the feed down 300 pixels before settle tries again. The
        // loop walks down the list until the title appears or the attempts run out.
        settle(20) { (home.window.decorView.find(title) != null).also { if (!it) feed.scrollBy(0, 300) } }
        val gallery = openCard(home.window.decorView, title, GalleryActivity::class.java)
        val caption = "El escenario principal al caer la tarde"
        settle(20) { visibleTexts(gallery.window.decorView).contains(caption) }
        val shown = visibleTexts(gallery.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf(title, caption, "1 de 3")))
    }
}
