/*
 * Persists the config and exposes it as a flow of nullable values; ConfigFetchHandler saves to it
 * and ConfigUtils observes it.
 */
package com.cylara.news.config

import com.cylara.news.network.model.config.Config
import kotlinx.coroutines.flow.Flow

interface IConfigDataStore {
    fun observeConfig(): Flow<Config?>
    suspend fun saveConfig(config: Config?)
}
