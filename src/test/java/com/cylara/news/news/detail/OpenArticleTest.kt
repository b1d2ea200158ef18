package com.cylara.news.news.detail

import android.view.View
import android.widget.TextView
import com.cylara.news.AppTestRunner
import com.cylara.news.launchHome
import com.cylara.news.settle
import com.cylara.news.visibleTexts
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J10: tapping a headline of the top-news feed opens the detail screen on that article. */
@RunWith(AppTestRunner::class)
class OpenArticleTest {

    private val server = ContentServer.start(System.getProperty("content.port", "8777").toInt())

    @After
    fun stopServer() {
        server.stop()
    }

    private fun View.find(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    @Test
    fun tappingAHeadlineOpensItsDetail() {
        val headline = "Alerta por calor: cómo protegerse durante las horas más fuertes"
        val home = launchHome()
        settle(30) { visibleTexts(home.window.decorView).contains(headline) }
        var card: View? = home.window.decorView.find(headline)
        while (card != null && !card.hasOnClickListeners()) card = card.parent as? View
        card!!.performClick()
        settle(5)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, started.component?.className)
        val detail = Robolectric.buildActivity(DetailActivity::class.java, started).setup().get()
        settle(20) { visibleTexts(detail.window.decorView).contains(headline) }
        assertTrue(visibleTexts(detail.window.decorView).toString(), visibleTexts(detail.window.decorView).contains(headline))
    }
}
