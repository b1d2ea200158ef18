/*
 * Fetches the widget forecast for the stored current location in the background and pushes it to
 * every small and medium weather widget. Hilt supplies the repository, preferences and cache, and
 * WorkManager supplies the context and parameters. On success the forecast is cached under the URL
 * template key that the provider reads, and all widgets are redrawn with it. If the API result is
 * not a success with data, all widgets switch to their loading layout with flag 1 and the run
 * fails. With no stored location, the run fails without touching any widget.
 */
package com.cylara.news.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context

import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.cylara.news.PreferenceStorage
import com.cylara.news.data.repository.WeatherRepository
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.network.ApiResult
import com.cylara.news.network.api.cache.InMemoryCache
import com.cylara.news.network.model.WeatherWidgetForecast
import com.cylara.news.widget.medium.WeatherAppMediumWidgetProvider
import com.cylara.news.widget.medium.WeatherAppWidgetMedium
import com.cylara.news.widget.small.WeatherAppSmallWidgetProvider
import com.cylara.news.widget.small.WeatherAppWidgetSmall

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

@HiltWorker
class WeatherAppWidgetWorker
    @AssistedInject
    constructor(
        @Assisted val context: Context,
        @Assisted params: WorkerParameters,
        val repository: WeatherRepository,
        val preferenceStorage: PreferenceStorage,
        val inMemoryCache: InMemoryCache<String, WeatherWidgetForecast>,
    ) : CoroutineWorker(context, params) {
        // Looked up once per worker instance; updateAllWidgets reads it through the worker
        // reference.
        val appWidgetManager = AppWidgetManager.getInstance(context)

        // The database read, the network call and the widget updates all run on the IO dispatcher.
        override suspend fun doWork(): Result =
            withContext(Dispatchers.IO) {
                // Result.failure does not trigger the backoff retry; only a retry result would.
                val weatherLoc = NbcRoomDatabase.getInstance().locationDao().loadCurrentLocation() ?: return@withContext Result.failure()
                // The latitude and longitude fill the two placeholders; a location at 40.7, -74.0
                // gives "...weather?lat=40.7&lng=-74.0".
                val url = String.format("/apps/mobile/v12/widget/weather?lat=%s&lng=%s", weatherLoc.latitude, weatherLoc.longitude)
                Timber.d("WeatherAppWidgetWorker", "url: $url")
                val result =
                    repository.apiClient.nbcApiService.getWeatherWidgetForecast(url)
                Timber.d("WeatherAppWidgetWorker", "doWork: $result")
                when {
                    // Checking for null here as well means a success without data takes the
                    // fallback branch.
                    result is ApiResult.Success && result.data != null -> {
                        val widgetForecast = result.data
                        // store in cache for later widget updates
                        inMemoryCache.put("/apps/mobile/v12/widget/weather?lat=%s&lng=%s", widgetForecast)
                        // The worker itself is passed so the companion function can use its
                        // context, appWidgetManager and preferenceStorage.
                        updateAllWidgets(this@WeatherAppWidgetWorker, widgetForecast)
                        return@withContext Result.success()
                    }

                    else -> {
                        // update all widgets with the fallback immediately
                        updateAllWidgets(this@WeatherAppWidgetWorker, null)
                        return@withContext Result.failure()
                    }
                }
            }

        companion object {
            /**
             * Redraws each placed widget of both sizes. A null forecast selects the loading layout
             * with flag 1, any other value selects the forecast layout, and a size with no placed
             * ids is skipped.
             */
            fun updateAllWidgets(
                worker: WeatherAppWidgetWorker,
                widgetForecast: WeatherWidgetForecast?,
            ) {
                val context = worker.context
                val small = ComponentName(context, WeatherAppSmallWidgetProvider::class.java)
                val smallIds = worker.appWidgetManager.getAppWidgetIds(small)
                val medium = ComponentName(context, WeatherAppMediumWidgetProvider::class.java)
                val mediumIds = worker.appWidgetManager.getAppWidgetIds(medium)

                smallIds.forEach { id ->
                    if (widgetForecast == null) {
                        WeatherAppWidgetSmall.updateLoadingWidget(context, id, 1)
                    } else {
                        WeatherAppWidgetSmall.updateWeatherWidget(
                            context,
                            id,
                            widgetForecast,
                            worker.preferenceStorage,
                        )
                    }
                }

                mediumIds.forEach { id ->
                    if (widgetForecast == null) {
                        WeatherAppWidgetMedium.updateLoadingWidget(context, id, 1)
                    } else {
                        WeatherAppWidgetMedium.updateWidget(
                            context,
                            id,
                            widgetForecast,
                            worker.preferenceStorage,
                        )
                    }
                }
            }
        }
    }
