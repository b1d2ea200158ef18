/*
 * Waits for top news, then taps the videos item, found by id inside the bottom navigation. The hub
 * counts as open once the goles video and the most-viewed header both show and the top-news header
 * is gone. That last check proves the screen switched rather than drawing over top news.
 */
package com.cylara.news.news.videohub

import com.cylara.news.AppTestRunner
import com.cylara.news.launchHome
import com.cylara.news.settle
import com.cylara.news.visibleTexts
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nbcuni.telemundostation.tlmd48.R
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Tapping the videos tab of the bottom bar opens the video hub on the video feed, its "most viewed" carousel first. */
@RunWith(AppTestRunner::class)
class VideoTabTest {

    private val server = ContentServer.start(System.getProperty("content.port", "8777").toInt())

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun theVideosTabShowsTheVideoFeed() {
        val home = launchHome()
        settle(30) { visibleTexts(home.window.decorView).contains("Noticias de hoy") }
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.findViewById<android.view.View>(R.id.tabVideoHub)!!.performClick()
        val video = "Video: los goles de la jornada en dos minutos"
        settle(30) { visibleTexts(home.window.decorView).contains(video) }
        val shown = visibleTexts(home.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Lo más visto", video)) && !shown.contains("Noticias de hoy"))
    }
}
