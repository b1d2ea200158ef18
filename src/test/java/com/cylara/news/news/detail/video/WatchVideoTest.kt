package com.cylara.news.news.detail.video

import android.view.View
import androidx.media3.ui.PlayerView
import com.cylara.news.AppTestRunner
import com.cylara.news.launchHome
import com.cylara.news.news.detail.DetailActivity
import com.cylara.news.news.ui.atoms.LeadMediaLayout
import com.cylara.news.openCard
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

/** J11: a video of the videos tab opens on its detail; tapping its lead image plays the stream its SMIL names. */
@RunWith(AppTestRunner::class)
class WatchVideoTest {

    private val server = ContentServer.start(System.getProperty("content.port", "8777").toInt())

    @After
    fun stopServer() {
        server.stop()
    }

    private fun <T : View> View.first(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).first(type) }
        else -> null
    }

    @Test
    fun tappingAVideoPlaysItsStream() {
        val title = "Video: los goles de la jornada en dos minutos"
        val home = launchHome()
        settle(30) { visibleTexts(home.window.decorView).contains("Noticias de hoy") }
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.findViewById<View>(R.id.tabVideoHub)!!.performClick()
        settle(30) { visibleTexts(home.window.decorView).contains(title) }
        val detail = openCard(home.window.decorView, title, DetailActivity::class.java)
        settle(20) { visibleTexts(detail.window.decorView).contains(title) }
        detail.window.decorView.first(LeadMediaLayout::class.java)!!.performClick()
        val media = { detail.window.decorView.first(PlayerView::class.java)?.player?.currentMediaItem?.localConfiguration?.uri?.toString() }
        settle(30) { media() != null }
        assertEquals("${server.baseUrl()}media/2002.mp4", media())
        assertTrue(visibleTexts(detail.window.decorView).contains(title))
    }
}
