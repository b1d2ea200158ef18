/*
 * Loads an article's lead content through NewsRepository and exposes it as LiveData of ApiResult.
 * downloadContent posts Loading, then the repository result; isVideoReady maps that result to
 * whether it holds a Video, storing the first one in featuredVideo as it goes.
 */
package com.cylara.news.news.detail.article

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.cylara.news.PreferenceStorage
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.other.UrlHelper
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.network.ApiResult
import com.cylara.news.network.dataOrNull
import com.cylara.news.network.model.NewsFeed
import com.cylara.news.network.model.Video
import com.cylara.news.news.ui.model.mapper.IArticleMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ArticleDetailViewModel @Inject constructor(
    val urlHelper: UrlHelper,
    val preferenceStorage: PreferenceStorage,
    private val newsRepository: NewsRepository,
    private val configUtils: ConfigUtils,
    private val articleMapper: IArticleMapper
) : ViewModel() {

    private var hasLoaded = false

    private val articleLiveData = MutableLiveData<ApiResult<NewsFeed>?>()
    val result: LiveData<ApiResult<NewsFeed>?> = articleLiveData

    var isPlaying = false
    /**
     * Written by the isVideoReady mapping, which runs only while isVideoReady has an active
     * observer; without one this stays at its last value.
     */
    var featuredVideo: Video? = null

    /**
     * True once the lead video's content has downloaded with a video in it (then featuredVideo).
     */
    val isVideoReady: LiveData<Boolean> = result.map { state ->
        featuredVideo = (state?.dataOrNull() as? NewsFeed)?.data?.items?.filterIsInstance<Video>()?.firstOrNull()
        featuredVideo != null
    }

    internal fun downloadContent(objectId: String) {
        viewModelScope.launch {
            // Posted before the request so observers can show a loading state; the result replaces
            // it once the repository returns.
            articleLiveData.postValue(ApiResult.Loading)
            // A missing config chain yields an empty endpoint string rather than null.
            val endpoint = configUtils.getConfig().configurations?.endpoints?.content.orEmpty()
            val downloadContent = newsRepository.downloadContent(endpoint, objectId, "lead")
            articleLiveData.postValue(downloadContent)
        }
    }
}
