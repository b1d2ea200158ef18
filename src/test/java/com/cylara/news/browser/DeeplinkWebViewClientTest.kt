/*
 * Builds NbcDeeplinkWebViewClient by hand under a bare test Application and calls
 * shouldOverrideUrlLoading with a fixed request. Each test checks the return value, true when the
 * client took the link itself, and the intent it started, read from the shadow of the activity
 * whose WebView was passed. setStationMarket runs before each test, so the market values are
 * fixed.
 */
package com.cylara.news.browser

import android.app.Application
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.core.SharedPreferenceStorage
import com.cylara.news.core.other.UrlHelper
import com.cylara.news.setStationMarket
import com.nbcuni.telemundostation.tlmd48.R
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * The in-app browser's link rule: in the article and browser web views, links into the app go to the deep-link
 * helper (content opens the detail screen), other web links open in the browser (the in-app
 * browser when no custom tab browser is installed); pages from weather alerts keep their links.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = DeeplinkWebViewClientTest.TestApp::class)
class DeeplinkWebViewClientTest {

    /** The application component: only the custom tab controller the client asks for. */
    class TestApp : Application(), GeneratedComponentManager<Any> {
        /**
         * Hilt's entry-point lookup casts generatedComponent to the entry-point interface, so an
         * object implementing it is enough; every call makes a fresh controller.
         */
        private val component = object : GeneratedComponent, NbcDeeplinkWebViewClient.WebViewClientEntryPoint {
            override fun getCustomTabServiceController() = CustomTabServiceController()
        }

        override fun generatedComponent(): Any = component
    }

    /**
     * A main-frame GET with a user gesture and no redirect, so only the URL differs between tests.
     */
    private class Request(private val uri: String) : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(uri)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    @Before
    fun market() {
        setStationMarket()
    }

    private fun client(fromWeatherAlerts: Boolean): NbcDeeplinkWebViewClient {
        // Only the built activity's application is used; the UrlHelper and the preferences are
        // bound to it.
        val context = Robolectric.buildActivity(FragmentActivity::class.java).get().application
        val preferences = SharedPreferenceStorage(context, lazy { PreferenceManager.getDefaultSharedPreferences(context) })
        // The second argument is passed as null; the third says whether the page came from weather
        // alerts.
        return NbcDeeplinkWebViewClient(UrlHelper(context, preferences), null, fromWeatherAlerts)
    }

    @Test
    fun appContentLinkOpensTheDetailScreen() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The scheme comes from the resources, so the link uses whatever scheme this build
        // registers.
        val scheme = activity.getString(R.string.market_scheme)

        // The id after content/ (1001 here) must come out as the contentId extra.
        val handled = client(false).shouldOverrideUrlLoading(WebView(activity), Request("$scheme://content/1001"))

        assertTrue(handled)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.cylara.news.news.detail.DetailActivity", started.component?.className)
        assertEquals("1001", started.extras?.getString("contentId"))
    }

    @Test
    fun webLinkOpensTheBrowser() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        val handled = client(false).shouldOverrideUrlLoading(WebView(activity), Request("https://example.com/a/b"))

        assertTrue(handled)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, started.component?.className)
        // The URL reaches the browser unchanged in args_url.
        assertEquals("https://example.com/a/b", started.getStringExtra("args_url"))
    }

    @Test
    fun weatherAlertPagesKeepWebLinksInTheView() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        val handled = client(true).shouldOverrideUrlLoading(WebView(activity), Request("https://example.com/alert"))

        // false leaves the WebView to load the link itself, and no activity is started.
        assertFalse(handled)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
