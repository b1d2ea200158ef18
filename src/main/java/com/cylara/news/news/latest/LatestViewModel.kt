/*
 * Holds two paged feeds, latest news and latest videos, that share one loading path. Each feed
 * reads from the repository, which is handed the LiveData where page meta lands. Every loaded item
 * is turned into list models using the meta current at that moment. The paused-at times and
 * tracked flags are plain fields that this class never reads or writes itself.
 */
package com.cylara.news.news.latest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.flatMap
import com.cylara.news.config.ConfigUtils
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.Pagination
import com.cylara.news.news.ui.model.mapper.IArticleMapper
import com.cylara.news.ui.model.ListItemModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Activity-scoped state of the latest news and latest videos pages: their paged feeds, the meta
 * of the last page loaded and when each page was last paused.
 */
@HiltViewModel
class LatestViewModel @Inject constructor(
    private val newsRepository: NewsRepository,
    val configUtils: ConfigUtils,
    private val articleMapper: IArticleMapper
) : ViewModel() {

    val latestNewsMeta = MutableLiveData<Pair<Meta?, Pagination?>>()
    val latestVideosMeta = MutableLiveData<Pair<Meta?, Pagination?>>()

    var latestNewsPausedAt: Long = 0
    var latestVideosPausedAt: Long = 0

    var latestNewsMetaTracked = false
    var latestVideosMetaTracked = false

    fun getLatestNews(endpoint: String): Flow<PagingData<ListItemModel>> =
        getPagedFeed(endpoint, latestNewsMeta)

    fun getLatestVideos(endpoint: String): Flow<PagingData<ListItemModel>> =
        getPagedFeed(endpoint, latestVideosMeta)

    /**
     * flatMap lets one feed item become zero, one or several list rows. cachedIn keeps the loaded
     * pages in viewModelScope, so a new collector, such as a recreated fragment, reuses them
     * instead of loading them again.
     */
    private fun getPagedFeed(
        endpoint: String,
        metaLiveData: MutableLiveData<Pair<Meta?, Pagination?>>
    ): Flow<PagingData<ListItemModel>> =
        newsRepository.getPagedNewsFeed(endpoint, metaLiveData, null).flow
            .map { pagingData ->
                pagingData.flatMap { post ->
                    articleMapper.mapFeedItem(post, metaLiveData.value?.first, null)
                }
            }
            .cachedIn(viewModelScope)
}
