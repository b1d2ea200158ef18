/*
 * Loads an article's content feed and builds share links for the detail screen. downloadContent
 * posts Loading and then the repository result to contentState, and calls the onFeedLoaded hook in
 * between. generateShareUrl stores one link per article ID in shareUrls.
 */
package com.cylara.news.news.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.news.config.ConfigUtils
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.deeplink.DeeplinkAssist
import com.cylara.news.model.Article
import com.cylara.news.network.ApiResult
import com.cylara.news.network.dataOrNull
import com.cylara.news.network.model.NewsFeed
import com.cylara.news.news.ui.model.mapper.IArticleMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
open class ArticleDetailViewModel @Inject constructor(
    private val repository: NewsRepository,
    private val configUtils: ConfigUtils,
    private val branchDelegate: DeeplinkAssist,
    val articleMapper: IArticleMapper,
) : ViewModel() {
    val contentState = MutableLiveData<ApiResult<NewsFeed>>()
    val shareUrls = mutableMapOf<String, String>()

    fun downloadContent(contentId: String) {
        viewModelScope.launch {
            contentState.postValue(ApiResult.Loading)
            val url =
                configUtils.getConfig().configurations?.endpoints?.content.orEmpty()
            // Only the last path segment is sent, so "world/12345" becomes "12345"; an ID without
            // "/" is sent whole.
            val result = repository.downloadContent(url, contentId.substringAfterLast("/"), null)
            // The hook runs before the result is posted, and it gets null when the call fails or
            // the data is not a NewsFeed.
            onFeedLoaded(result?.dataOrNull() as? NewsFeed)
            contentState.postValue(result)
        }
    }

    // Called with the loaded feed, if any; does nothing by default.
    open fun onFeedLoaded(feed: NewsFeed?) {
    }

    fun generateShareUrl(article: Article) {
        viewModelScope.launch(Dispatchers.IO) {
            val id = article.networkObjectID
            // An ID that already has a stored link is not generated again.
            if (shareUrls[id] == null) {
                val url = branchDelegate.generateLink(article)
                shareUrls[id] = url.await()
            }
        }
    }
}
