package com.cylara.news.news.section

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
import com.cylara.news.model.Article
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
 * J08: a section page reads the feed at the config's endpoints.term formatted with the section id,
 * page by page, and keeps the section's meta.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SectionFeedTest {

    private lateinit var server: ContentServer
    private lateinit var viewModel: SectionViewModel
    private lateinit var configUtils: ConfigUtils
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
        configUtils = ConfigUtils(dataStore, context)
        var fetched: Boolean? = null
        ConfigFetchHandler(ConfigRepository(apiClient), dataStore, preferences).addListener(object : ConfigChangeListener {
            override fun onConfigChanged(shouldFinish: Boolean) {
                fetched = shouldFinish
            }
        })
        waitFor { fetched != null && configUtils.isConfigLoaded() }
        viewModel = SectionViewModel(NewsRepository(apiClient, NewsFeedCache, configUtils), ArticleMapper(context))
        viewModel.configUtils = configUtils
    }

    @After
    fun tearDown() {
        scope.cancel()
        server.stop()
    }

    @Test
    fun sectionPageReadsTheTermEndpointOfItsSection() {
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
        // As SectionFragment does: the term endpoint with the section id in its placeholder.
        val term = configUtils.getConfig().configurations?.endpoints?.term.orEmpty()
        val endpoint = String.format(term, "noticias-locales")
        assertEquals("apps/mobile/v12/term/noticias-locales", endpoint)
        scope.launch {
            viewModel.getSectionNews(endpoint).collectLatest { differ.submitData(it) }
        }

        waitFor { differ.itemCount > 0 && loadStates?.refresh is LoadState.NotLoading }
        waitFor { viewModel.metaLiveData.value != null }
        assertEquals("Noticias locales", viewModel.metaLiveData.value?.first?.name)

        // Reading to the end loads the section's second page, then stops.
        differ.getItem(differ.itemCount - 1)
        waitFor { loadStates?.append?.endOfPaginationReached == true }
        val stories = differ.snapshot().items.filterIsInstance<Article>()
        assertTrue(stories.isNotEmpty())
        assertFalse(stories.any { it.eyebrow != "Noticias locales" })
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
