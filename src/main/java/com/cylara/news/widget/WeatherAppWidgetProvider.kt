/*
 * Base widget provider for the small and medium weather widgets. It links widget callbacks to the
 * shared in-memory forecast cache and to WorkManager. Subclasses do the drawing, and this class
 * picks what they draw: a cached forecast, or else a fallback whose flag depends on network state,
 * followed by a one-time fetch through WeatherAppWidgetWorker. onEnabled starts the 15-minute
 * periodic fetch. onDisabled cancels both work tags, but only when no widget of either size
 * remains. A reload broadcast also queues a one-time fetch.
 */
package com.cylara.news.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.work.WorkManager

import com.cylara.news.PreferenceStorage
import com.cylara.news.network.api.cache.InMemoryCache
import com.cylara.news.network.model.WeatherWidgetForecast
import com.cylara.news.utils.NetworkUtils
import com.cylara.news.widget.medium.WeatherAppMediumWidgetProvider
import com.cylara.news.widget.small.WeatherAppSmallWidgetProvider

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
abstract class WeatherAppWidgetProvider : Hilt_WeatherAppWidgetProvider() {
    @Inject
    lateinit var workManager: WorkManager

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    @Inject
    lateinit var inMemoryCache: InMemoryCache<String, WeatherWidgetForecast>

    /**
     * Called only when the cache holds a forecast; subclasses draw that forecast into the given
     * widget.
     */
    abstract fun updateWidgetWithForecast(
        context: Context,
        appWidgetId: Int,
        widgetForecast: WeatherWidgetForecast,
        preferenceStorage: PreferenceStorage,
    )

    /**
     * Called on a cache miss, with flags set to DEFAULT_FLAGS when the network is available and to
     * 1 otherwise.
     */
    abstract fun updateWidgetWithFallback(
        context: Context,
        appWidgetId: Int,
        flags: Int,
    )

    fun loadForecastAndUpdate(
        context: Context,
        appWidgetId: Int,
    ) {
        // The key is the unformatted URL template, the same literal the worker passes to put, so
        // the lookup hits whatever location was fetched last.
        val cachedForecast =
            inMemoryCache.get("/apps/mobile/v12/widget/weather?lat=%s&lng=%s")

        if (cachedForecast != null) {
            updateWidgetWithForecast(
                context,
                appWidgetId,
                cachedForecast,
                preferenceStorage,
            )
        } else {
            // cache missing → fallback immediately
            val hasNetwork =
                NetworkUtils
                    .isNetworkAvailable(context)
            // For example, with no network the subclass receives 1 instead of 0.
            val flags = if (hasNetwork) DEFAULT_FLAGS else 1
            updateWidgetWithFallback(context, appWidgetId, flags)
            // The queued worker fills the cache and redraws every widget, so a later update can
            // take the cached branch.
            scheduleIfWidgetsExist(context, workManager)
        }
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle,
    ) {
        Timber.d("onAppWidgetOptionsChanged:")
        loadForecastAndUpdate(context, appWidgetId)
    }

    override fun onDisabled(context: Context) {
        Timber.d("onDisabled:")
        // onDisabled runs when the last instance of this provider is removed. Both the periodic
        // and the one-time fetches stop once no widget of either size remains.
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // onDisabled fires per provider class, so the other size can still be on screen; returning
        // early keeps the shared work running for it.
        if (appWidgetManager.getAppWidgetIds(ComponentName(context, WeatherAppSmallWidgetProvider::class.java)).isNotEmpty() ||
            appWidgetManager.getAppWidgetIds(ComponentName(context, WeatherAppMediumWidgetProvider::class.java)).isNotEmpty()
        ) {
            return
        }
        workManager.cancelAllWorkByTag("weather_app_widget_periodic_work")
        workManager.cancelAllWorkByTag("weather_app_widget_one_time_work")
    }

    override fun onEnabled(context: Context) {
        Timber.d("onEnabled:")
        // With REPLACE, enabling the second size restarts the periodic schedule rather than adding
        // a second one.
        enqueuePeriodicWork(workManager, "weather_app_widget_periodic_work", WeatherAppWidgetWorker::class.java)
    }

    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        // super runs first so AppWidgetProvider still dispatches the standard widget broadcasts to
        // onUpdate, onEnabled and the other callbacks.
        super.onReceive(context, intent)
        Timber.d("onReceive: action: " + intent.action)
        // Any action besides the reload action is left to super.
        when (intent.action) {
            "com.cylara.weather.appwidget.ACTION_RELOAD" -> scheduleIfWidgetsExist(context, workManager)
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        Timber.d("onUpdate:")
        for (appWidgetId in appWidgetIds) {
            loadForecastAndUpdate(context, appWidgetId)
        }
    }

    companion object {
        /**
         * Fallback flag used when a network is available.
         */
        const val DEFAULT_FLAGS = 0

        fun scheduleIfWidgetsExist(
            context: Context,
            workManager: WorkManager,
        ) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val smallWidgetIds =
                appWidgetManager.getAppWidgetIds(
                    ComponentName(context, WeatherAppSmallWidgetProvider::class.java),
                )
            val mediumWidgetIds =
                appWidgetManager.getAppWidgetIds(
                    ComponentName(context, WeatherAppMediumWidgetProvider::class.java),
                )
            // With no widgets of either size, nothing is queued.
            if (smallWidgetIds.isNotEmpty()) {
                workManager.cancelAllWorkByTag("weather_app_widget_one_time_work")
                enqueueOneTimeWork(workManager, "weather_app_widget_one_time_work", WeatherAppWidgetWorker::class.java)
            }
            // When both sizes exist, this block runs after the small one; REPLACE on the same
            // unique name still leaves a single pending one-time request.
            if (mediumWidgetIds.isNotEmpty()) {
                workManager.cancelAllWorkByTag("weather_app_widget_one_time_work")
                enqueueOneTimeWork(workManager, "weather_app_widget_one_time_work", WeatherAppWidgetWorker::class.java)
            }
        }
    }
}
