/*
 * Builds the detail view model by hand against the local content server. setUp wires the config
 * classes, waits until the remote config is fetched and loaded, then creates the repository and
 * view model. download observes the content state, requests one content id, and wraps the first
 * non-loading result in a ContentState with the article mapper. The tests compare the mapped
 * article and network object id for an id the server knows and for one it does not.
 */
package com.cylara.news.news.detail

import android.app.Application
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import com.cylara.news.config.ConfigChangeListener
import com.cylara.news.config.ConfigDataStore
import com.cylara.news.config.ConfigFetchHandler
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.SharedPreferenceStorage
import com.cylara.news.core.other.UrlHelper
import com.cylara.news.core.utils.WeatherLocationHelper
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.deeplink.DeeplinkAssist
import com.cylara.news.model.Article
import com.cylara.news.network.ApiResult
import com.cylara.news.network.NewsFeedCache
import com.cylara.news.network.api.ApiClient
import com.cylara.news.network.model.NewsFeed
import com.cylara.news.news.ui.model.mapper.ArticleMapper
import com.cylara.news.repository.ConfigRepository
import com.cylara.news.setStationMarket
import com.cylara.news.settle
import com.cylara.news.ui.model.BranchParams
import contentserver.ContentServer
import kotlinx.coroutines.Deferred
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The article detail's content by id: a detail screen opened with only a content id (a deep link) downloads that
 * item from the content endpoint and pages it as the one article; an id with no item gives no
 * article, and the screen closes on it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DetailContentByIdTest {

    /**
     * Started in setUp rather than at construction, ahead of the config fetch that reads from it.
     */
    private lateinit var server: ContentServer
    private lateinit var viewModel: ArticleDetailViewModel
    private lateinit var mapper: ArticleMapper

    /** Share links are not asked for here. */
    private object NoLinks : DeeplinkAssist {
        /**
         * Throws if called, so any share-link request during these tests fails them.
         */
        override fun generateLink(article: Article): Deferred<String> = throw UnsupportedOperationException()
        /**
         * The Branch session calls do nothing.
         */
        override fun reinitSession(activity: FragmentActivity?, intent: Intent, branchCallback: (BranchParams?) -> Unit) = Unit
        override fun initializeBranch(activity: FragmentActivity, intentCallback: (BranchParams?) -> Unit) = Unit
        override fun onDestroy() = Unit
    }

    @Before
    fun fetchConfig() {
        setStationMarket()
        // The server is up before the config fetch below begins.
        server = ContentServer.start(System.getProperty("content.port", "8777").toInt())
        val context = RuntimeEnvironment.getApplication()
        // The default shared preferences are read lazily, on first use.
        val preferences = SharedPreferenceStorage(context, lazy { PreferenceManager.getDefaultSharedPreferences(context) })
        val urlHelper = UrlHelper(context, preferences)
        val apiClient = ApiClient(context, urlHelper.baseUrl, urlHelper.username, urlHelper.password)
        val dataStore = ConfigDataStore(context, false, WeatherLocationHelper())
        val configUtils = ConfigUtils(dataStore, context)
        // Stays null until the listener is called. Only the arrival of the callback is waited for;
        // the shouldFinish value is not checked.
        var fetched: Boolean? = null
        ConfigFetchHandler(ConfigRepository(apiClient), dataStore, preferences).addListener(object : ConfigChangeListener {
            override fun onConfigChanged(shouldFinish: Boolean) {
                fetched = shouldFinish
            }
        })
        // Waits until the listener has fired and configUtils also reports the config loaded,
        // within settle's 20 tries.
        settle(20) { fetched != null && configUtils.isConfigLoaded() }
        mapper = ArticleMapper(context)
        // The view model gets the same configUtils that the wait above saw loaded.
        viewModel = ArticleDetailViewModel(NewsRepository(apiClient, NewsFeedCache, configUtils), configUtils, NoLinks, mapper)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** What the detail pager receives for the id: the first finished download's state. */
    private fun download(contentId: String): ContentState {
        var finished: ApiResult<NewsFeed>? = null
        var done = false
        // observeForever needs no lifecycle owner, so posted results reach the test directly.
        // Loading states are skipped, so only the end of the download counts.
        viewModel.contentState.observeForever { result ->
            if (result !is ApiResult.Loading) {
                finished = result
                done = true
            }
        }
        viewModel.downloadContent(contentId)
        settle(20) { done }
        // ContentState maps the finished result into the article and id that the pager would get.
        return ContentState(finished, mapper)
    }

    @Test
    fun contentIdGivesThatOneArticle() {
        val state = download("noticias/1002")

        assertEquals("Abren centro de vacunación gratuita en la biblioteca central", state.content?.title)
        assertEquals(state.content?.networkObjectID, state.networkObjectID)
        // The id must be non-empty as well as equal, so an empty pair cannot pass.
        assertEquals(true, state.networkObjectID.isNotEmpty())
    }

    @Test
    fun unknownIdGivesNoArticle() {
        val state = download("noticias/999999")

        assertNull(state.content)
        // With no article the id falls back to an empty string.
        assertEquals("", state.networkObjectID)
    }
}
