package com.cylara.news.data.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.cylara.news.config.ConfigUtils
import com.cylara.news.network.ApiResult
import com.cylara.news.network.NewsFeedPagingSource
import com.cylara.news.network.dataOrNull
import com.cylara.news.network.api.ApiClient
import com.cylara.news.network.api.cache.InMemoryCache
import com.cylara.news.network.model.Deeplink
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.NewsFeed
import com.cylara.news.network.model.Pagination
import com.cylara.news.network.model.Post
import com.cylara.news.network.model.config.TopNavItem

class NewsRepository(
    private val apiClient: ApiClient,
    private val inMemoryCache: InMemoryCache<String, NewsFeed>,
    configUtils: ConfigUtils
) {

    /**
     * local cache for deeplinks
     */
    private val branchResolveMemoryCache = object : InMemoryCache<String, Deeplink>() {
        // Calling add throws NotImplementedError; entries go in through put.
        override fun add(key: String, value: Deeplink) {
            TODO("Just use put")
        }
    }

    suspend fun getTopVideo(url: String): ApiResult<NewsFeed>? {
        val apiService = apiClient.nbcApiService
        return apiService.getCachedNewsFeedAtEndpoint(url).also {
            // Copies the feed's context into its meta so that each cached feed carries the
            // context; a null context becomes an empty string.
            (it?.dataOrNull() as? NewsFeed)?.let { feed -> feed.data?.meta?.context = feed.context.orEmpty() }
        }.also {
            // Only results carrying a NewsFeed are cached, keyed by the request URL.
            (it?.dataOrNull() as? NewsFeed)?.let { feed ->
                inMemoryCache.put(url, feed)
            }
        }
    }

    suspend fun getTopNews(item: TopNavItem): ApiResult<NewsFeed>? {
        val apiService = apiClient.nbcApiService
        val url = item.endpoint
        return apiService.getNewsFeedFromEndpoint(url).also {
            (it?.dataOrNull() as? NewsFeed)?.let { feed -> feed.data?.meta?.context = feed.context.orEmpty() }
        }.also {
            (it?.dataOrNull() as? NewsFeed)?.let { feed ->
                inMemoryCache.put(item.endpoint ?: "", feed)
            }
        }
    }

    suspend fun downloadContent(urlFormat: String, stationId: String, context: String?): ApiResult<NewsFeed>? {
        val apiService = apiClient.nbcApiService
        // stationId fills the format's placeholder, for example "%s/feed" with "12" gives
        // "12/feed".
        val url = String.format(urlFormat, stationId)

        return apiService.getNewsFeedByUrlAndState(url, context).also {
            (it?.dataOrNull() as? NewsFeed)?.let { feed -> feed.data?.meta?.context = feed.context.orEmpty() }
        }.also {
            // Cached under the format string rather than the built URL, so every station shares
            // one cache entry.
            (it?.dataOrNull() as? NewsFeed)?.let { feed ->
                inMemoryCache.put(urlFormat, feed)
            }
        }
    }

    suspend fun getInAppMessages(url: String): ApiResult<NewsFeed>? {
        val apiService = apiClient.nbcApiService
        return apiService.getNewsFeedAtEndpoint(url).also {
            (it?.dataOrNull() as? NewsFeed)?.let { feed ->
                inMemoryCache.put(url, feed)
            }
        }
    }

    suspend fun getNewsWidgetFeed(url: String): ApiResult<NewsFeed>? {
        val apiService = apiClient.nbcApiService
        return  apiService.getNewsFeedAtNoCacheEndpoint(url).also {
            (it?.dataOrNull() as? NewsFeed)?.let { feed ->
                inMemoryCache.put(url, feed)
            }
        }
    }

    /**
     * Each paging source the pager creates gets a fresh ApiService together with the shared cache
     * and both LiveData inputs.
     */
    fun getPagedNewsFeed(
        url: String,
        metaAndPaginationLiveData: MutableLiveData<Pair<Meta?, Pagination?>>?,
        dataLiveData: MutableLiveData<Any?>?
    ): Pager<String, Post> {
        val config = PagingConfig(
            // Sets the number of items per page
            pageSize = 30,
            // Sets how close to the last item the ViewHolder needs to be before more items are loaded
            prefetchDistance = 10,
            // If placeholders are enabled, PagedList will report the full size but some items might
            // be null in onBind method (PagedListAdapter has extra support for null items). (count = [20,20])
            // If placeholders are disabled, onBind will never receive null but as more pages are
            // loaded, the scrollbars will jump (count = 20 -> 40 -> 60).
            enablePlaceholders = false
        )
        return Pager(
            config = config,
            initialKey = url,
            pagingSourceFactory = {
                NewsFeedPagingSource(apiClient.baseUrl, url, apiClient.nbcApiService, inMemoryCache, metaAndPaginationLiveData, dataLiveData)
            }
        )
    }

}
