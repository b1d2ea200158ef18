package com.cylara.news.data.repository

import com.cylara.news.network.ApiResult
import com.cylara.news.network.api.ApiClient
import com.cylara.news.network.model.config.WatchData

/**
 * Loads the watch page; the schedule daemon reaches the service through apiClient.
 */
class WatchRepository(
    val apiClient: ApiClient
) {

    /**
     * The watch page at the tab's endpoint, a path relative to the base URL.
     */
    suspend fun getWatchPage(endpoint: String): ApiResult<WatchData>? =
        apiClient.nbcApiService.getWatchDataAtEndpoint(endpoint)
}
