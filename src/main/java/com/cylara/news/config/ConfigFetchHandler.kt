/*
 * Downloads the app config when a listener is added and reports the outcome to every registered
 * listener. Each call registers the listener and, unless a fetch is already running, starts one on
 * the IO dispatcher. On success it saves the fetch time, stores the config through the data store,
 * fetches the watch tab's config into liveConfigFlow, and then calls listeners with true on the
 * main thread. On error, listeners get false instead. The isFetching flag stops a second call from
 * starting another fetch while one is running.
 */
package com.cylara.news.config

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cylara.news.PreferenceStorage
import com.cylara.news.network.ApiResult
import com.cylara.news.network.model.config.Config
import com.cylara.news.network.model.config.WatchData
import com.cylara.news.repository.ConfigRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class ConfigFetchHandler(
    private val repository: ConfigRepository,
    private val dataStore: IConfigDataStore,
    private val preferenceStorage: PreferenceStorage
) {

    /**
     * Listeners are kept in the order they were added and are notified after each finished fetch;
     * addListener skips duplicates.
     */
    val listeners = ArrayList<ConfigChangeListener>()
    private var isFetching = false

    /**
     * Holds Loading until the watch-tab fetch emits, and then only the latest result for new
     * collectors.
     */
    private val resultFlow = MutableStateFlow<ApiResult<WatchData>>(ApiResult.Loading)
    val liveConfigFlow: StateFlow<ApiResult<WatchData>> = resultFlow

    // Fetches the config behind the watch tab's endpoint and publishes the result.
    private suspend fun checkForFastStream(config: Config?) {
        // The first tab whose URI contains "://tab/watch" is used, and a null URI counts as no
        // match; with no such tab, or a null config, nothing is emitted.
        val liveItem = config?.configurations?.navigation?.tabBarItems
            ?.firstOrNull { it.getUri()?.contains("://tab/watch") ?: false } ?: return
        if (liveItem.endpoint == null) {
            Timber.d("LiveConfig did not contain a endpoint for Live")
            // A new IllegalArgumentException is recorded so that a missing watch endpoint shows up
            // as a non-fatal report.
            FirebaseCrashlytics.getInstance().recordException(IllegalArgumentException())
            return
        }

        val localConfigResult = repository.api.nbcApiService.fetchConfigFromUrl(liveItem.endpoint!!)
        resultFlow.emit(localConfigResult)
    }

    fun addListener(listener: ConfigChangeListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }

        // The listener stays registered even when a fetch is already in flight, so that fetch's
        // result will reach it too.
        if (isFetching) return

        isFetching = true

        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            when (val result = repository.api.nbcApiService.getConfig()) {
                is ApiResult.Success -> {
                    preferenceStorage.saveFetchTime(System.currentTimeMillis())

                    isFetching = false

                    val config = result.data

                    dataStore.saveConfig(config)

                    // This suspends until the watch config has been emitted, so liveConfigFlow is
                    // updated before onConfigChanged(true) runs.
                    checkForFastStream(config)

                    // This is a child coroutine on Main, so listener callbacks always run on the
                    // main thread.
                    launch(Dispatchers.Main) {
                        listeners.forEach { it.onConfigChanged(true) }
                    }
                }

                is ApiResult.Error -> {
                    isFetching = false
                    Timber.e(result.exception, "Exception while downloading config")

                    launch(Dispatchers.Main) {
                        listeners.forEach { it.onConfigChanged(false) }
                    }
                }

                else -> {}
            }

        }

    }


}
