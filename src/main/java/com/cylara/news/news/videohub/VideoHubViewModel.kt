/*
 * Fetches the top-video feed for a navigation item on the IO dispatcher and reports it through
 * topVideos: Loading first, then either the mapped list items or the repository's error result. On
 * success the feed's meta is stored for later reads, and the feed is converted to list items by
 * the injected mapper, labelled with the nav item's title and endpoint.
 */
package com.cylara.news.news.videohub

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cylara.news.ads.GoogleAdDownloader
import com.cylara.news.config.ConfigUtils
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.network.ApiResult
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.NewsFeed
import com.cylara.news.network.model.config.TopNavItem
import com.cylara.news.ui.model.ListItemModel
import com.cylara.news.news.ui.model.mapper.IArticleMapper

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class VideoHubViewModel @Inject constructor(
    private val newsRepository: NewsRepository,
    val configUtils: ConfigUtils,
    private val articleMapper: IArticleMapper
) : ViewModel() {
    var lastUpdateTime: Long = 0
    var hasLoaded: Boolean = false

    var meta: Meta? = null
        private set

    val adDownloader = GoogleAdDownloader()

    val topVideos = MutableLiveData<ApiResult<ArrayList<ListItemModel>>>()

    fun getTopVideos(navItem: TopNavItem?) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used, not setValue, because this coroutine runs off the main thread.
            topVideos.postValue((ApiResult.Loading))

            // A null nav item falls back to an empty endpoint, which is passed to the repository
            // as is.
            when (val result = newsRepository.getTopVideo(navItem?.endpoint ?: "")) {
                is ApiResult.Success -> {
                    val feed = result.data as NewsFeed
                    val feedData = feed.data
                    // meta stays null when the feed carries no data.
                    meta = feedData?.meta

                    val articles = articleMapper.mapArticles(
                        newsFeed = feedData,
                        titleText = navItem?.title,
                        endpoint = navItem?.endpoint ?: ""
                    )

                    topVideos.postValue(ApiResult.Success(articles))
                }

                else -> {
                    topVideos.postValue(result as ApiResult.Error)
                }
            }
        }
    }
}
