/*
 * Launches the home screen on the local content server and waits, within settle's 30 tries, for
 * the headline to show in the feed. It taps the headline through openCard into DetailActivity,
 * then waits for the same headline on the detail screen.
 */
package com.cylara.news.news.detail

import com.cylara.news.AppTestRunner
import com.cylara.news.launchHome
import com.cylara.news.openCard
import com.cylara.news.settle
import com.cylara.news.visibleTexts
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Tapping a headline of the top-news feed opens the detail screen on that article. */
@RunWith(AppTestRunner::class)
class OpenArticleTest {

    private val server = ContentServer.start(System.getProperty("content.port", "8777").toInt())

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun tappingAHeadlineOpensItsDetail() {
        val headline = "Alerta por calor: cómo protegerse durante las horas más fuertes"
        val home = launchHome()
        settle(30) { visibleTexts(home.window.decorView).contains(headline) }
        val detail = openCard(home.window.decorView, headline, DetailActivity::class.java)
        settle(20) { visibleTexts(detail.window.decorView).contains(headline) }
        // The failure message prints every text visible on the detail screen, showing what
        // appeared instead.
        assertTrue(visibleTexts(detail.window.decorView).toString(), visibleTexts(detail.window.decorView).contains(headline))
    }
}
