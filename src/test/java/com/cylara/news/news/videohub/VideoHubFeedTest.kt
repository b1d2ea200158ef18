/*
 * Builds the config and news stack by hand: preferences, URL helper, API client, config data store
 * and fetch handler. It waits until the config listener has fired and the config reports loaded,
 * and only then creates the VideoHubViewModel. The test picks the navigation item whose uri
 * contains the video tab path, asks the view model for the videos of that item's first top-nav
 * entry, and waits for a Success result. waitFor idles the Robolectric main looper while polling,
 * so work posted to it can run.
 */
package com.cylara.news.news.videohub

import android.app.Application
import android.os.Looper
import androidx.preference.PreferenceManager
import com.cylara.news.config.ConfigChangeListener
import com.cylara.news.config.ConfigDataStore
import com.cylara.news.config.ConfigFetchHandler
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.SharedPreferenceStorage
import com.cylara.news.core.other.UrlHelper
import com.cylara.news.core.utils.WeatherLocationHelper
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.model.Article
import com.cylara.news.network.ApiResult
import com.cylara.news.network.NewsFeedCache
import com.cylara.news.network.api.ApiClient
import com.cylara.news.news.ui.model.mapper.ArticleMapper
import com.cylara.news.repository.ConfigRepository
import com.cylara.news.setStationMarket
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The video hub reads the feed at the video tab's top-nav endpoint and shows its videos.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoHubFeedTest {

    private lateinit var server: ContentServer
    private lateinit var viewModel: VideoHubViewModel
    private lateinit var configUtils: ConfigUtils

    @Before
    fun setUp() {
        setStationMarket()
        server = ContentServer.start(System.getProperty("content.port", "8777").toInt())
        val context = RuntimeEnvironment.getApplication()
        val preferences = SharedPreferenceStorage(context, lazy { PreferenceManager.getDefaultSharedPreferences(context) })
        val urlHelper = UrlHelper(context, preferences)
        val apiClient = ApiClient(context, urlHelper.baseUrl, urlHelper.username, urlHelper.password)
        val dataStore = ConfigDataStore(context, false, WeatherLocationHelper())
        configUtils = ConfigUtils(dataStore, context)
        // Stays null until the listener fires; the wait only checks that some value arrived, not
        // whether shouldFinish was true.
        var fetched: Boolean? = null
        ConfigFetchHandler(ConfigRepository(apiClient), dataStore, preferences).addListener(object : ConfigChangeListener {
            override fun onConfigChanged(shouldFinish: Boolean) {
                fetched = shouldFinish
            }
        })
        // Requires both the callback and a loaded config. waitFor returns after its timeout even
        // if neither happens, and the later steps then fail.
        waitFor { fetched != null && configUtils.isConfigLoaded() }
        viewModel = VideoHubViewModel(NewsRepository(apiClient, NewsFeedCache, configUtils), configUtils, ArticleMapper(context))
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun videoHubShowsTheVideosOfTheVideoTabFeed() {
        // first throws if no navigation item has a video tab uri; only the first top-nav entry is
        // requested.
        val videoTab = configUtils.getNavigationItems().orEmpty().first { it.getUri()?.contains("://tab/video") == true }
        val navItem = videoTab.topNav!!.first()
        viewModel.getTopVideos(navItem)
        // Loading or error values keep the wait going until the timeout.
        waitFor { viewModel.topVideos.value is ApiResult.Success }

        val rows = (viewModel.topVideos.value as ApiResult.Success).data.orEmpty()
        val videos = rows.filterIsInstance<Article>()
        assertTrue(videos.isNotEmpty())
        assertTrue(videos.all { it.kind == "VIDEO" })
        // The feed's meta is kept for the page's analytics.
        assertTrue(viewModel.meta != null)
    }

    /**
     * Polls the condition every 20 ms and idles the main looper between checks, for at most
     * timeoutMs. With the default of 20_000 and a false condition, that is roughly a thousand
     * rounds. If the condition already holds, end equals now and the loop is skipped. Either way
     * the looper is idled once more at the end so tasks posted by the last step run. It never
     * throws on timeout; the caller's assertions report the failure.
     */
    private fun waitFor(timeoutMs: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + if (condition()) 0 else timeoutMs
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
