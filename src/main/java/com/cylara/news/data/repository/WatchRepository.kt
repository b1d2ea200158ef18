package com.cylara.news.data.repository

import com.cylara.news.network.api.ApiClient

/**
 * Holds only the ApiClient and defines no members.
 */
class WatchRepository(
    private val apiClient: ApiClient
)
