/*
 * Launches home against the local content server and waits until both the top-news header and the
 * feed's first story are visible. Filtering the visible texts down to the expected ones and
 * comparing lists checks that both are present and that the header comes before the story.
 */
package com.cylara.news.news.topnews

import com.cylara.news.AppTestRunner
import com.cylara.news.launchHome
import com.cylara.news.settle
import com.cylara.news.visibleTexts
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * On a later start the news tab opens on its first top-nav page, which lists the
 * content stand-in's top-news feed from its header on.
 */
@RunWith(AppTestRunner::class)
class TopNewsFeedTest {

    private val server = ContentServer.start(System.getProperty("content.port", "8777").toInt())

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun theNewsTabOpensOnTopNewsWithTheFeedInOrder() {
        val activity = launchHome()
        val expected = listOf("Noticias de hoy", "Alerta por calor: cómo protegerse durante las horas más fuertes")
        settle(30) { visibleTexts(activity.window.decorView).containsAll(expected) }
        val shown = visibleTexts(activity.window.decorView)
        // A repeated occurrence of either text would also make this equality fail.
        assertEquals(shown.toString(), expected, shown.filter { it in expected })
    }
}
