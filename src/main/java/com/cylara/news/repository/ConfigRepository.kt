package com.cylara.news.repository

import com.cylara.news.network.api.ApiClient

/**
 * Gives the config fetch its API client.
 */
class ConfigRepository(val api: ApiClient)
