/*
 * Loads the top-news feed into homePageData and polls for in-app breaking messages into
 * breakingData. A first load (isRefresh false) posts inAppMessagesRunnable on a main-looper
 * Handler. Each run launches loadBreakingItems, which fetches, maps and posts the messages. It
 * then reposts the runnable after the configured refresh time, or after a minute while config is
 * not loaded.
 */
package com.cylara.news.news.topnews

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.news.config.ConfigUtils
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.network.ApiResult
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.config.TopNavItem
import com.cylara.news.news.ui.model.mapper.IArticleMapper
import com.cylara.news.ui.model.ListItemModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class TopNewsViewModel @Inject constructor(
    private val newsRepository: NewsRepository,
    val configUtils: ConfigUtils,
    private val articleMapper: IArticleMapper
) : ViewModel() {

    val homePageData: MutableLiveData<ApiResult<ArrayList<ListItemModel>>> = MutableLiveData()
    var warTopDialogShown: Boolean = false
    var breakingLoaded: Boolean = false
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * This same instance is always removed before it is reposted, so at most one poll is pending
     * at a time.
     */
    val inAppMessagesRunnable: Runnable = Runnable {
        viewModelScope.launch { loadBreakingItems() }
    }
    var meta: Meta? = null
    val breakingData: MutableLiveData<ApiResult<ArrayList<ListItemModel>>> = MutableLiveData()
    var lastUpdate: Long = 0

    fun getHomePage(topNavItem: TopNavItem, isRefresh: Boolean = true) {
        viewModelScope.launch {
            // postValue is used, so if Loading and the result are both posted before the main
            // thread runs, observers may receive only the result.
            homePageData.postValue(ApiResult.Loading)
            val response = newsRepository.getTopNews(topNavItem)
            if (response is ApiResult.Success) {
                val feed = (response.data)
                val data = feed?.data
                meta = data?.meta
                val list = articleMapper.mapFeed(data, topNavItem.title, topNavItem.endpoint ?: "")
                homePageData.postValue(ApiResult.Success(list))
                // a first (non-refresh) load starts polling for in-app messages
                if (!isRefresh){
                    handler.removeCallbacks(inAppMessagesRunnable)
                    handler.postDelayed(inAppMessagesRunnable, 0L)
                }
            } else {
                // Any non-Success result is taken to be an Error here; the cast relies on it.
                homePageData.postValue((response as ApiResult.Error))
            }
        }
    }

    suspend fun loadBreakingItems() {
        breakingData.postValue(ApiResult.Loading)
        var nextBreakingItemsCheckTimeout: Long = 0
        if(!configUtils.isConfigLoaded()){
            breakingData.postValue(ApiResult.Error(IllegalStateException("Breaking Items: Config is not initialized")))
            handler.removeCallbacks(inAppMessagesRunnable)
            // Retries one minute later while config is missing; no request is made.
            handler.postDelayed(inAppMessagesRunnable, 60000L)
            return
        }
        val response = newsRepository.getInAppMessages(configUtils.getConfig().configurations?.endpoints?.breaking ?: "")
        var updateTime = 0L
        if (response is ApiResult.Success) {
            // updateTime stays 0 on failure, so the logged next update is then just the delay.
            updateTime = System.currentTimeMillis()
            Timber.d("Breaking last update : $updateTime")
            val list = articleMapper.mapInAppMessages(response.data?.data)
            breakingData.postValue(ApiResult.Success(list))
        } else {
            if (response is ApiResult.Error){
                breakingData.postValue(response)
            }
        }
        // refreshTime is used as milliseconds; for example, 300000 schedules the next poll five
        // minutes after this one. Without a refreshTime, the delay stays 0 and the next poll is
        // posted at once.
        nextBreakingItemsCheckTimeout += configUtils.getConfig().configurations?.cache?.refreshTime ?: 0L
        Timber.d("Breaking next update : ${updateTime + nextBreakingItemsCheckTimeout}")
        handler.removeCallbacks(inAppMessagesRunnable)
        // Reposted after success and failure alike, so polling continues through errors.
        handler.postDelayed(inAppMessagesRunnable, nextBreakingItemsCheckTimeout)
    }
}
