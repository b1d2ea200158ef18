/*
 * Delivers an ACTION_VIEW intent for a page on the local content server to the home activity that
 * is already running. It then checks that the next recorded activity start is BrowserActivity, and
 * that the WebView inside it loaded exactly that URL. Robolectric only records the intent, so the
 * browser activity is built by hand from it. A server is started for each test instance and
 * stopped after every test.
 */
package com.cylara.news.browser

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.test.platform.app.InstrumentationRegistry
import com.cylara.news.AppTestRunner
import com.cylara.news.launchHome
import com.cylara.news.settle
import com.cylara.news.visibleTexts
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A web link given to the home screen, with no custom-tab browser installed, opens the in-app browser on that page. */
@RunWith(AppTestRunner::class)
class InAppBrowserTest {

    /**
     * The port comes from the content.port system property and falls back to 8777. JUnit creates a
     * new instance for each test method, so each test gets its own server.
     */
    private val server = ContentServer.start(System.getProperty("content.port", "8777").toInt())

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * Walks the view tree depth first and returns the first WebView it finds, or null if the tree
     * has none.
     */
    private fun View.webView(): WebView? = when (this) {
        is WebView -> this
        is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).webView() }
        else -> null
    }

    @Test
    fun aWebLinkLoadsInTheInAppBrowser() {
        val home = launchHome()
        settle(30) { visibleTexts(home.window.decorView).contains("Noticias de hoy") }
        // The path is appended directly to baseUrl(), with no separator added.
        val page = "${server.baseUrl()}noticias-locales/tarifas"

        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, Intent(Intent.ACTION_VIEW, Uri.parse(page)))
        settle(5)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, started.component?.className)
        val browser = Robolectric.buildActivity(BrowserActivity::class.java, started).setup().get()
        // The WebView may be attached after setup, so the search is repeated until it succeeds.
        settle(10) { browser.window.decorView.webView() != null }
        // lastLoadedUrl is what ShadowWebView recorded from the last loadUrl call. It must equal
        // the linked page exactly.
        assertEquals(page, shadowOf(browser.window.decorView.webView()!!).lastLoadedUrl)
    }
}
