/*
 * Launches home on the local content server, switches to the video tab through the bottom
 * navigation, opens a video's detail and taps its lead media to start playback. The played stream
 * is read from the first PlayerView's current media item and compared with the server's media URL.
 * The test then ends playback by calling the player fragment's state callback directly. It taps
 * the clickable child of the next video's card on the end card and waits for the second stream.
 */
package com.cylara.news.news.detail.video

import android.view.View
import android.view.ViewGroup
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.cylara.news.AppTestRunner
import com.cylara.news.find
import com.cylara.news.fragmentIn
import com.cylara.news.launchHome
import com.cylara.news.news.detail.DetailActivity
import com.cylara.news.news.ui.atoms.LeadMediaLayout
import com.cylara.news.openCard
import com.cylara.news.player.PlayerFragment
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

/**
 * A video of the videos tab opens on its detail; tapping its lead image plays the stream its SMIL names; when it
 * ends, the end card shows the next video, and tapping it plays that one.
 */
@RunWith(AppTestRunner::class)
class WatchVideoTest {

    private val server = ContentServer.start(System.getProperty("content.port", "8777").toInt())

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * Depth-first search: the view itself first, then each child in order. Returns the first
     * match, or null.
     */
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
        // A lambda, so each call looks up the PlayerView again and gives null until a media item
        // with a URI is set.
        val media = { detail.window.decorView.first(PlayerView::class.java)?.player?.currentMediaItem?.localConfiguration?.uri?.toString() }
        settle(30) { media() != null }
        // The expected URI is built from the server's base URL, so the stream must come from this
        // server's media path for item 2002.
        assertEquals("${server.baseUrl()}media/2002.mp4", media())
        assertTrue(visibleTexts(detail.window.decorView).contains(title))

        // The stream ends, as the player tells its listener: the end card offers the next video, and a tap on its
        // picture plays that video.
        val next = "Pronóstico del tiempo: semana calurosa con tormentas aisladas"
        val player = fragmentIn(detail.supportFragmentManager.fragments, PlayerFragment::class.java)!!
        // Robolectric plays no media, so the end of the stream is delivered by calling the
        // listener method directly.
        player.onPlaybackStateChanged(Player.STATE_ENDED)
        assertTrue(player.endVideoCard!!.isShown)
        settle(5) { player.endVideoCard?.find(next) != null }
        // The title's parent is the card; the child with a click listener is the picture that
        // starts the next video.
        val card = player.endVideoCard!!.find(next)!!.parent as ViewGroup
        (0 until card.childCount).map(card::getChildAt).first { it.hasOnClickListeners() }.performClick()
        settle(30) { media() == "${server.baseUrl()}media/2005.mp4" }
        assertEquals("${server.baseUrl()}media/2005.mp4", media())
    }
}
