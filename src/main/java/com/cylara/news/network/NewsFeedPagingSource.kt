/*
 * Paging source that loads news feed posts page by page from baseUrl followed by the page key.
 * Each loaded feed gets its context copied into meta, and on page 1 its first post is flagged. The
 * feed is then written to the shared in-memory cache under pagingKey. Page 1 replaces the cached
 * feed, later pages are appended through add, and page 1 also publishes meta, pagination and
 * featured data to the optional LiveData holders.
 */
package com.cylara.news.network

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cylara.news.network.api.NbcApiService
import com.cylara.news.network.api.cache.InMemoryCache
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.NewsFeed
import com.cylara.news.network.model.Pagination
import com.cylara.news.network.model.Post
import java.io.IOException
import retrofit2.HttpException

class NewsFeedPagingSource(
    private val baseUrl: String,
    private val pagingKey: String,
    private val service: NbcApiService,
    private val inMemoryCache: InMemoryCache<String, NewsFeed>,
    private val metaAndPaginationLiveData: MutableLiveData<Pair<Meta?, Pagination?>>?,
    private val dataLiveData: MutableLiveData<Any?>?
) : PagingSource<String, Post>() {

    companion object {

        /**
         * Only a pagination.page of exactly 1 counts, so a missing page number is treated as a
         * later page.
         */
        private fun isFirstPage(newsFeed: NewsFeed): Boolean {
            return newsFeed.data?.pagination?.page == 1
        }

        private fun updateFirstPost(newsFeed: NewsFeed) {
            if (isFirstPage(newsFeed)) {
                val posts = newsFeed.data?.posts
                // Only the first element that is a Post is flagged, and other pages are left
                // unchanged.
                posts?.asSequence()
                    ?.filterIsInstance<Post>()
                    ?.firstOrNull()
                    ?.isFirst = true
            }
        }
    }

    private fun cacheFeed(newsFeed: NewsFeed) {
        if (isFirstPage(newsFeed)) {
            // put replaces the entry, starting a fresh accumulation; later pages go through add,
            // which for NewsFeedCache appends their posts.
            inMemoryCache.put(pagingKey, newsFeed)
        } else {
            inMemoryCache.add(pagingKey, newsFeed)
        }
    }

    override fun getRefreshKey(state: PagingState<String, Post>): String {
        // Every refresh restarts from pagingKey, which is appended to baseUrl like any other page
        // key.
        return pagingKey
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Post> {
        val page = params.key
        val url = StringBuilder().append(baseUrl).append(page).toString()

        return try {
            val newsFeed = service.getNewsFeedByUrl(url) ?: return LoadResult.Error(IOException("No news feed from $url"))
            // Done before caching, so the cached feed carries the context too, with a missing
            // context stored as an empty string.
            newsFeed.data?.meta?.context = newsFeed.context ?: ""
            updateFirstPost(newsFeed)
            // Caching happens before the refresh_required check, so even that response is stored.
            cacheFeed(newsFeed)

            when {
                // The safe call yields null when there is no error, and null.equals(...) is false,
                // so the normal branch runs.
                newsFeed.data?.error?.code.equals("refresh_required") -> {
                    // An empty page with no next key ends paging for this load.
                    LoadResult.Page(
                        data = emptyList(),
                        prevKey = null, // Only paging forward.
                        nextKey = null
                    )
                }
                else -> { //Normal situation
                    if (isFirstPage(newsFeed)) {
                        // Only page 1 updates the observers, so later pages do not overwrite the
                        // meta and pagination shown for the feed.
                        metaAndPaginationLiveData?.setValue(Pair(newsFeed.data?.meta, newsFeed.data?.pagination))
                        dataLiveData?.setValue(newsFeed.data?.featured)
                    }
                    val posts = newsFeed.data?.posts?.toList() ?: emptyList()
                    LoadResult.Page(
                        data = posts,
                        prevKey = null, // Only paging forward.
                        nextKey = if (!newsFeed.data?.pagination?.nextKey.isNullOrEmpty()) newsFeed.data?.pagination?.nextKey else null
                    )
                }
            }
        } catch (exception: IOException) {
            // Network failures, including a null feed turned into an IOException above, surface as
            // a load error that Paging can retry.
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        } catch (exception: Exception) {
            // Any other exception is also returned as an error, so load never throws to Paging.
            LoadResult.Error(exception)
        }
    }
}
