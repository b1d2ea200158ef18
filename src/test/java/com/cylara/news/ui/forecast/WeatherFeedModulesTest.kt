/*
 * Fetches the weather gallery feed from the content server with OkHttp and takes its first three
 * items as the video, the gallery and the post. Once the forecast shows the gallery title, it
 * checks that all three titles and the first slide's caption are visible. It then taps the post's
 * title and reads the recorded intent for the article.
 */
package com.cylara.news.ui.forecast

import com.cylara.news.AppTestRunner
import com.cylara.news.model.Article
import com.cylara.news.news.detail.DetailActivity
import com.cylara.news.openWeatherTab
import com.cylara.news.settle
import com.cylara.news.tap
import com.cylara.news.visibleTexts
import contentserver.ContentServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The forecast screen shows the weather feed's items in their modules: the video forecast,
 * the breaking post and the map gallery. A tap on the breaking post opens its article.
 */
@RunWith(AppTestRunner::class)
class WeatherFeedModulesTest {

    private val server = ContentServer.start(System.getProperty("content.port", "8777").toInt())

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun theForecastShowsTheWeatherFeedModules() {
        val home = openWeatherTab()
        // A blocking call on the test thread; body!! fails the test if the response has no body.
        val feed = JSONObject(OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "apps/mobile/v12/weather/gallery").build())
            .execute().body!!.string())
        val items = feed.getJSONObject("data").getJSONArray("items")
        // Destructuring by position: item 0 is the video, 1 the gallery and 2 the post, so the
        // feed's order must match.
        val (video, gallery, post) = (0..2).map { items.getJSONObject(it) }
        // The gallery title is the sign that the modules are laid out.
        settle(30) { visibleTexts(home.window.decorView).contains(gallery.getString("title")) }

        val shown = visibleTexts(home.window.decorView)
        assertTrue(shown.toString(), shown.contains(video.getString("title")))
        assertTrue(shown.toString(), shown.contains(post.getString("title")))
        assertTrue(shown.toString(), shown.contains(gallery.getString("title")))
        // The gallery shows its first slide.
        val slide = gallery.getJSONArray("slides").getJSONObject(0)
        assertTrue(shown.toString(), shown.contains(slide.getString("caption")))

        // A tap on the breaking post opens its article.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        tap(home, post.getString("title"))
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, started?.component?.className)
        // The article parcel must carry the post's url from the feed.
        assertEquals(post.getString("url"), started.getParcelableExtra<Article>("article")?.url)
    }
}
