/*
 * Sets up the config once per test, the same way the app's component does, then drives the news
 * and weather code against the local content server. Three paths are covered: one feed fetch
 * through NewsRepository, two pages through NewsFeedPagingSource, and a forecast plus a location
 * search through WeatherRepository. Setup waits until the config is loaded because the weather
 * search URL pattern comes from it. NewsFeedCache is used as a value, so it is a Kotlin object,
 * and its entries outlive each test within the process.
 */
package com.cylara.news.data.repository

import android.app.Application
import androidx.paging.PagingSource
import androidx.preference.PreferenceManager
import com.cylara.news.config.ConfigChangeListener
import com.cylara.news.config.ConfigDataStore
import com.cylara.news.config.ConfigFetchHandler
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.SharedPreferenceStorage
import com.cylara.news.core.other.UrlHelper
import com.cylara.news.core.utils.WeatherLocationHelper
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.network.ApiResult
import com.cylara.news.network.NewsFeedCache
import com.cylara.news.network.NewsFeedPagingSource
import com.cylara.news.network.api.ApiClient
import com.cylara.news.network.model.Header
import com.cylara.news.network.model.NewsFeed
import com.cylara.news.network.model.Post
import com.cylara.news.network.model.Section
import com.cylara.news.network.model.Video
import com.cylara.news.network.model.WeatherForecast
import com.cylara.news.repository.ConfigRepository
import com.cylara.news.setStationMarket
import com.cylara.news.settle
import contentserver.ContentServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The data the news and weather jobs read, fetched from the content stand-in through the app's
 * client and repositories: feed items as their model classes, paging to the end, a forecast for a
 * place and a location search.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedAndWeatherDataTest {

    private lateinit var server: ContentServer
    private lateinit var apiClient: ApiClient
    private lateinit var configUtils: ConfigUtils

    /**
     * The test needs two conditions: the listener has reported, and ConfigUtils sees the stored
     * config. Later steps read endpoints from getConfig().
     */
    @Before
    fun fetchConfig() {
        setStationMarket()
        server = ContentServer.start(System.getProperty("content.port", "8777").toInt())
        val context = RuntimeEnvironment.getApplication()
        val preferences = SharedPreferenceStorage(context, lazy { PreferenceManager.getDefaultSharedPreferences(context) })
        val urlHelper = UrlHelper(context, preferences)
        apiClient = ApiClient(context, urlHelper.baseUrl, urlHelper.username, urlHelper.password)
        val dataStore = ConfigDataStore(context, false, WeatherLocationHelper())
        configUtils = ConfigUtils(dataStore, context)
        var fetched: Boolean? = null
        ConfigFetchHandler(ConfigRepository(apiClient), dataStore, preferences).addListener(object : ConfigChangeListener {
            override fun onConfigChanged(shouldFinish: Boolean) {
                fetched = shouldFinish
            }
        })
        settle(20) { fetched != null && configUtils.isConfigLoaded() }
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * Runs a suspend call on the IO dispatcher and blocks the test thread until it returns, so
     * network work stays off the Robolectric main thread.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun feedItemsComeOutAsTheirModelClassesAndAreCached() {
        val endpoint = "apps/mobile/v12/feed/top-news"
        val result = io { NewsRepository(apiClient, NewsFeedCache, configUtils).getTopVideo(endpoint) }

        // The cast throws ClassCastException if the repository returned anything other than
        // Success, which fails the test at this point.
        val feed = (result as ApiResult.Success<NewsFeed>).data!!
        val items = feed.data!!.items
        assertTrue(items.first() is Header)
        assertTrue(items.any { it is Section })
        // A video is a post too, so it is among the feed's posts.
        val video = items.first { it is Video }
        assertTrue(feed.data!!.posts.contains(video))
        assertTrue(items.filterIsInstance<Post>().none { it.title.isNullOrEmpty() })
        // assertSame checks identity, not equality, so the cache must hold the very object the
        // repository returned under the endpoint key.
        assertSame(feed, NewsFeedCache[endpoint])
    }

    @Test
    fun pagedFeedFollowsPaginationToItsEnd() {
        val source = NewsFeedPagingSource(apiClient.baseUrl, "apps/mobile/v12/feed/latest", apiClient.nbcApiService, NewsFeedCache, null, null)

        // On refresh the key is the endpoint path itself and the load size is 30. The later load
        // uses whatever nextKey this page returns.
        val first = io { source.load(PagingSource.LoadParams.Refresh("apps/mobile/v12/feed/latest", 30, false)) }
            as PagingSource.LoadResult.Page<String, Post>
        // The !! requires the feed to have a second page.
        val nextKey = first.nextKey!!
        val second = io { source.load(PagingSource.LoadParams.Append(nextKey, 30, false)) }
            as PagingSource.LoadResult.Page<String, Post>

        assertTrue(first.data.first().isFirst)
        assertTrue(second.data.isNotEmpty())
        // A null nextKey on the second page means the feed ends after exactly two pages.
        assertNull(second.nextKey)
        // Turning the ids into a set only keeps its size if no post appears on both pages.
        assertTrue((first.data + second.data).map { it.id }.toSet().size == first.data.size + second.data.size)
        // Later pages are appended to the cached first page.
        assertEquals(first.data.size + second.data.size, NewsFeedCache["apps/mobile/v12/feed/latest"]!!.data!!.posts.size)
    }

    @Test
    fun forecastIsForTheNearestPlaceAndSearchFiltersByTheQuery() {
        val context = RuntimeEnvironment.getApplication()
        val repository = WeatherRepository(apiClient, NbcRoomDatabase.getDatabase(context), configUtils)
        // The coordinates sit near San Antonio without matching it. The forecast's city name shows
        // which place was picked.
        val nearSanAntonio = WeatherLocationHelper().createTestLocation().apply {
            latitude = 29.5
            longitude = -98.4
        }

        val forecast = io { repository.getWeatherForecastFlow(nearSanAntonio).first() }
        assertEquals("San Antonio", ((forecast as ApiResult.Success<WeatherForecast>).data!!.city!!.name))

        // weatherSearch is a format pattern, and its single argument is the query, here "dal".
        val searchUrl = String.format(configUtils.getConfig().configurations!!.endpoints!!.weatherSearch!!, "dal")
        val search = io { repository.apiClient.nbcApiService.searchWeatherLocations(searchUrl) }
        // Each !! fails the test if a level of the response is missing. The result is the list of
        // location names.
        val names = (search as ApiResult.Success).data!!.data!!.locations!!.map { it.name }
        // Only one location matches "dal", so the list holds exactly Dallas.
        assertEquals(listOf("Dallas"), names)
    }
}
