package com.cylara.news.news.topnews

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
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J06: the breaking feed at the config's endpoints.breaking becomes the top-news banners, and a
 * banner closed before (its id saved by kind on close) is not shown again while the others are.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TopNewsBannersTest {

    private lateinit var server: ContentServer
    private lateinit var viewModel: TopNewsViewModel
    private lateinit var preferences: SharedPreferenceStorage

    @Before
    fun setUp() {
        setStationMarket()
        server = ContentServer.start(System.getProperty("content.port", "8777").toInt())
        val context = RuntimeEnvironment.getApplication()
        preferences = SharedPreferenceStorage(context, lazy { PreferenceManager.getDefaultSharedPreferences(context) })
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
        viewModel = TopNewsViewModel(NewsRepository(apiClient, NewsFeedCache, configUtils), configUtils, ArticleMapper(context))
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun closedBannerStaysClosedAndTheOthersShow() {
        runBlocking { viewModel.loadBreakingItems() }
        waitFor { viewModel.breakingData.value is ApiResult.Success }
        val banners = (viewModel.breakingData.value as ApiResult.Success).data.orEmpty().filterIsInstance<Article>()
        val breaking = banners.filter {
            InAppMessageAdapter.resolveViewType(it) == InAppMessageAdapter.BreakingContentType
        }
        assertTrue(breaking.isNotEmpty())
        // Nothing closed yet: every banner shows.
        assertFalse(banners.any { InAppMessageAdapter.isClosed(it, preferences) })

        // Closing a breaking banner saves its id, as the banner's close button does.
        val closed = breaking.first()
        preferences.saveClosedBreakingId(closed.id)
        assertTrue(InAppMessageAdapter.isClosed(closed, preferences))
        assertEquals(banners - closed, banners.filterNot { InAppMessageAdapter.isClosed(it, preferences) })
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
