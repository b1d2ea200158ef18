package com.cylara.news.news.latest

import android.app.Application
import android.os.Looper
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.ListUpdateCallback
import com.cylara.news.adapter.ArticleDiffUtils
import com.cylara.news.config.ConfigChangeListener
import com.cylara.news.config.ConfigDataStore
import com.cylara.news.config.ConfigFetchHandler
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.SharedPreferenceStorage
import com.cylara.news.core.other.UrlHelper
import com.cylara.news.core.utils.WeatherLocationHelper
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.network.NewsFeedCache
import com.cylara.news.network.api.ApiClient
import com.cylara.news.news.ui.model.mapper.ArticleMapper
import com.cylara.news.repository.ConfigRepository
import com.cylara.news.setStationMarket
import contentserver.ContentServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J07: the latest page's paged list loads the first page of the latest feed, asks for the next
 * page when the list nears its end, and stops once the feed's pagination has no next page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LatestPagingTest {

    private lateinit var server: ContentServer
    private lateinit var viewModel: LatestViewModel
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @Before
    fun setUp() {
        setStationMarket()
        server = ContentServer.start(System.getProperty("content.port", "8777").toInt())
        val context = RuntimeEnvironment.getApplication()
        val preferences = SharedPreferenceStorage(context, lazy { PreferenceManager.getDefaultSharedPreferences(context) })
        val urlHelper = UrlHelper(context, preferences)
        val apiClient = ApiClient(context, urlHelper.baseUrl, urlHelper.username, urlHelper.password)
        val dataStore = ConfigDataStore(context, false, WeatherLocationHelper())
        val configUtils = ConfigUtils(dataStore, context)
        var fetched: Boolean? = null
        ConfigFetchHandler(ConfigRepository(apiClient), dataStore, preferences).addListener(object : ConfigChangeListener {
            override fun onConfigChanged(shouldFinish: Boolean) {
                fetched = shouldFinish
            }
        })
        waitFor { fetched != null && configUtils.isConfigLoaded() }
        viewModel = LatestViewModel(NewsRepository(apiClient, NewsFeedCache, configUtils), configUtils, ArticleMapper(context))
    }

    @After
    fun tearDown() {
        scope.cancel()
        server.stop()
    }

    @Test
    fun pagedListAsksForTheNextPageAndStopsAtTheEnd() {
        val differ = AsyncPagingDataDiffer(
            ArticleDiffUtils(),
            object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) {}
                override fun onRemoved(position: Int, count: Int) {}
                override fun onMoved(fromPosition: Int, toPosition: Int) {}
                override fun onChanged(position: Int, count: Int, payload: Any?) {}
            },
            Dispatchers.Main,
            Dispatchers.Main
        )
        var loadStates: CombinedLoadStates? = null
        differ.addLoadStateListener { loadStates = it }
        scope.launch {
            viewModel.getLatestNews("apps/mobile/v12/feed/latest").collectLatest { differ.submitData(it) }
        }

        waitFor { differ.itemCount > 0 && loadStates?.refresh is LoadState.NotLoading }
        val firstPage = differ.itemCount
        assertTrue(loadStates?.append?.endOfPaginationReached == false)
        // The meta of the page loaded is kept for the screen's analytics.
        waitFor { viewModel.latestNewsMeta.value != null }

        // Reading the last row asks for the next page.
        differ.getItem(firstPage - 1)
        waitFor { loadStates?.append?.endOfPaginationReached == true }
        val allPages = differ.itemCount
        assertTrue(allPages > firstPage)

        // At the end nothing more is asked for: reading the last row again adds no rows.
        differ.getItem(allPages - 1)
        waitFor(1_000) { false }
        assertEquals(allPages, differ.itemCount)
        assertTrue(loadStates?.append?.endOfPaginationReached == true)
    }

    private fun waitFor(timeoutMs: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + if (condition()) 0 else timeoutMs
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
