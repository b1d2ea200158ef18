/*
 * Loads the watch page for a tab bar item and publishes progress and outcome through LiveData.
 * Observers get Loading first, then either Success with the fetched data or the repository's error
 * result.
 */
package com.cylara.news.news.live

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.news.config.ConfigUtils
import com.cylara.news.data.repository.WatchRepository
import com.cylara.news.network.ApiResult
import com.cylara.news.network.model.config.TabBarItem
import com.cylara.news.network.model.config.WatchData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class WatchViewModel @Inject constructor(
    private val repository: WatchRepository,
    val configUtils: ConfigUtils
) : ViewModel() {
    val pageLiveData = MutableLiveData<ApiResult<WatchData>>()
    var lastUpdate: Long = 0

    fun getWatchPage(watchItem: TabBarItem) {
        viewModelScope.launch {
            // postValue can be called off the main thread. Values posted in quick succession may
            // be merged, so observers may see only the last one.
            pageLiveData.postValue(ApiResult.Loading)
            val watchData = repository.getWatchPage(watchItem.endpoint.toString())
            if (watchData is ApiResult.Success) {
                pageLiveData.postValue(ApiResult.Success(watchData.data))
            } else pageLiveData.postValue(watchData as ApiResult.Error)
        }
    }
}
