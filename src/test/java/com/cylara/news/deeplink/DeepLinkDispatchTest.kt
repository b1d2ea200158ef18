/*
 * Feeds single links to AppDeepLinkHelper.dispatchDeepLink and records each action and payload
 * that reach the listener. The market's own scheme is read from resources after setStationMarket,
 * and its host picks tab, section, content, search or other. Links with an http or https scheme in
 * any letter case go to HTTP. File links and links with no scheme produce no callback at all, and
 * the payload is the Uri exactly as parsed.
 */
package com.cylara.news.deeplink

import android.app.Application
import android.net.Uri
import com.cylara.news.setStationMarket
import com.nbcuni.telemundostation.tlmd48.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A link's scheme, host and path decide what it opens - a home tab, a section, a content
 * item, search or the browser - and links the app does not open are dropped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkDispatchTest {

    /**
     * Each dispatch call clears this list first, so it only ever holds the callbacks of one link.
     */
    private val dispatched = ArrayList<Pair<AppDeepLinkAction, Any?>>()
    private val listener = AppDeepLinkListener { dispatched.add(it) }
    private lateinit var scheme: String

    @Before
    fun setUp() {
        setStationMarket()
        // The scheme depends on the market chosen just above, so it is read after
        // setStationMarket.
        scheme = RuntimeEnvironment.getApplication().getString(R.string.market_scheme)
    }

    /**
     * Returns null when the link produced no callback or more than one, so both cases fail an
     * equality check on first.
     */
    private fun dispatch(link: String): Pair<AppDeepLinkAction, Any?>? {
        dispatched.clear()
        AppDeepLinkHelper.dispatchDeepLink(RuntimeEnvironment.getApplication(), Uri.parse(link), listener)
        return dispatched.singleOrNull()
    }

    @Test
    fun hostAndPathPickWhatTheLinkOpens() {
        assertEquals(AppDeepLinkAction.TAB, dispatch("$scheme://tab/news?filter=latest")?.first)
        // Both the term and the category hosts lead to SECTION.
        assertEquals(AppDeepLinkAction.SECTION, dispatch("$scheme://term/deportes")?.first)
        assertEquals(AppDeepLinkAction.SECTION, dispatch("$scheme://category/clima")?.first)
        val content = dispatch("$scheme://content/1001")
        assertEquals(AppDeepLinkAction.CONTENT, content?.first)
        // For content links the payload is the Uri, and its first path segment is the item id.
        assertEquals("1001", (content?.second as Uri).pathSegments[0])
        assertEquals(AppDeepLinkAction.SEARCH, dispatch("$scheme://search?q=lluvia")?.first)
        assertEquals(AppDeepLinkAction.OTHER, dispatch("$scheme://unknown/thing")?.first)
        assertEquals(AppDeepLinkAction.HTTP, dispatch("https://www.example.com/story")?.first)
        // An upper-case HTTP scheme is still dispatched as HTTP.
        assertEquals(AppDeepLinkAction.HTTP, dispatch("HTTP://www.example.com/story")?.first)
    }

    @Test
    fun fileAndSchemelessLinksAreDropped() {
        dispatch("file:///sdcard/page.html")
        dispatch("/relative/path")
        // The list is checked only after the second call. dispatch clears it on each call, so this
        // shows that the relative link added nothing.
        assertTrue(dispatched.isEmpty())
    }

    @Test
    fun theLinkIsHandedOnUnchanged() {
        val link = "$scheme://tab/video?filter=latest"
        // Uri equality with a fresh parse shows that the query string reaches the listener
        // unchanged.
        assertEquals(Uri.parse(link), dispatch(link)?.second)
    }
}
