/*
 * Builds the config fetch chain by hand: UrlHelper and ApiClient feed ConfigRepository, and the
 * handler stores what it fetches in ConfigDataStore, which ConfigUtils reads. The only way a
 * result comes back is the ConfigChangeListener callback; its flag is true on a successful fetch
 * and false when the server cannot be reached. The success test reads the tab titles and the
 * stored fetch time. The failure test stops the server before the wiring is built.
 */
package com.cylara.news.config

import android.app.Application
import androidx.preference.PreferenceManager
import com.cylara.news.core.SharedPreferenceStorage
import com.cylara.news.core.other.UrlHelper
import com.cylara.news.core.utils.WeatherLocationHelper
import com.cylara.news.network.api.ApiClient
import com.cylara.news.repository.ConfigRepository
import com.cylara.news.setStationMarket
import com.cylara.news.settle
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * The launch's config step: the fetch handler gets the config from the content stand-in, the store keeps
 * it and ConfigUtils hands out its tab bar items; with the server down the listeners hear of the
 * failure (the splash shows its retry view on it).
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class ConfigFetchTest {

    /**
     * The server is nullable so the failure test can stop it early and clear it, which leaves
     * tearDown with nothing to stop.
     */
    private var server: ContentServer? = null

    @Before
    fun startServer() {
        setStationMarket()
        server = ContentServer.start(System.getProperty("content.port", "8777").toInt())
    }

    @After
    fun stopServer() {
        server?.stop()
    }

    /** The handler, store and utils wired as the app's component wires them. */
    private class Wiring(context: Application) {
        /**
         * This is public so tests can read the last config update time that the handler writes.
         */
        val preferences = SharedPreferenceStorage(context, lazy { PreferenceManager.getDefaultSharedPreferences(context) })
        private val urlHelper = UrlHelper(context, preferences)
        private val apiClient = ApiClient(context, urlHelper.baseUrl, urlHelper.username, urlHelper.password)
        private val dataStore = ConfigDataStore(context, false, WeatherLocationHelper())
        val handler = ConfigFetchHandler(ConfigRepository(apiClient), dataStore, preferences)
        val utils = ConfigUtils(dataStore, context)
    }

    /**
     * No fetch call is made here. The outcome arrives only through the listener added to the
     * handler, and settle keeps going until the callback has set it.
     */
    private fun fetch(wiring: Wiring): Boolean {
        var outcome: Boolean? = null
        wiring.handler.addListener(object : ConfigChangeListener {
            override fun onConfigChanged(shouldFinish: Boolean) {
                outcome = shouldFinish
            }
        })
        settle(20) { outcome != null }
        // If settle gives up before the callback runs, the !! throws and the test fails rather
        // than returning a default.
        return outcome!!
    }

    @Test
    fun fetchedConfigIsKeptAndGivesTheTabBarItems() {
        val wiring = Wiring(RuntimeEnvironment.getApplication())

        assertTrue(fetch(wiring))

        // The listener can fire before the store reports the config as loaded, so this waits for
        // that separately.
        settle(20) { wiring.utils.isConfigLoaded() }
        // orEmpty turns a missing item list into an empty one. first() then throws, which fails
        // the test.
        val tabs = wiring.utils.getNavigationItems().orEmpty().map { it.getTitle() }
        assertEquals("Noticias", tabs.first())
        assertTrue(tabs.size >= 3)
        assertTrue(wiring.preferences.getLastConfigUpdateTime() > 0)
    }

    @Test
    fun serverDownTellsTheListenersOfTheFailure() {
        // Stopping the server before the wiring exists means the first request fails. Clearing the
        // field makes stopServer a no-op.
        server?.stop()
        server = null
        val wiring = Wiring(RuntimeEnvironment.getApplication())

        assertFalse(fetch(wiring))
        // The fetch time is kept only on success.
        assertEquals(0L, wiring.preferences.getLastConfigUpdateTime())
    }
}
