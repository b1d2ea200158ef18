/*
 * Keeps a config refresh scheduled on the main thread while the app is in the foreground. Process
 * lifecycle events drive it: ON_CREATE posts refreshTask right away, and ON_START schedules it for
 * when the cache TTL will run out. ON_STOP cancels any pending run and records the stop time.
 * refreshTask only registers listener with configFetchHandler. Each onConfigChanged callback then
 * removes any queued refreshTask and posts it again after one TTL, so there is one pending run at
 * a time.
 */
package com.cylara.news.news

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.cylara.news.LoggableLifeCycleEventObserver
import com.cylara.news.PreferenceStorage
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.config.ConfigChangeListener
import com.cylara.news.config.ConfigFetchHandler
import com.cylara.news.config.ConfigUtils
import java.util.Calendar
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Periodic trigger of config call; when app is in foreground
 */
class ProcessLifeCycleObserver(
    private val configFetchHandler: ConfigFetchHandler,
    private val preferenceStorage: PreferenceStorage,
    private val analyticsManager: AnalyticsManager,
    private val configUtils: ConfigUtils
) : LoggableLifeCycleEventObserver() {
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    private val calendar = Calendar.getInstance()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // Run the refresh task once right away
                mainHandler.removeCallbacks(refreshTask)
                mainHandler.postDelayed(refreshTask, 0L)
            }
            Lifecycle.Event.ON_START -> {
                Timber.d("App ON_START")
                val lastUpdate = preferenceStorage.getLastConfigUpdateTime()
                // A negative stored time skips this scheduling.
                if (lastUpdate >= 0) {
                    val elapsedTime = System.currentTimeMillis() - lastUpdate
                    val cacheTtlMillis = configUtils.getCacheTtlMillis()
                    // For example, with a TTL of 600000 ms and 450000 ms elapsed, the delay is
                    // 150000 ms; an expired cache gives 0.
                    val delay = (cacheTtlMillis - elapsedTime).coerceAtLeast(0L)
                    Timber.d("Next config call will be in %d secs", TimeUnit.MILLISECONDS.toSeconds(delay))
                    mainHandler.postDelayed(refreshTask, delay)
                }

                analyticsManager.updateVisitCount()

            }

            Lifecycle.Event.ON_STOP -> {
                Timber.d("App ON_STOP\n")
                mainHandler.removeCallbacks(refreshTask)
                preferenceStorage.saveAppStopTime(System.currentTimeMillis())
            }

            else -> {}
        }
    }

    private val refreshTask: Runnable = Runnable {
        configFetchHandler.addListener(listener)
    }

    private val listener: ConfigChangeListener = object : ConfigChangeListener {
        override fun onConfigChanged(hasNewConfig: Boolean) {
            if (hasNewConfig) {
                // calendar is used only to log the update time in readable form.
                calendar.timeInMillis = preferenceStorage.getLastConfigUpdateTime()
                Timber.d("Last config update time %s", calendar.time.toString())
            }
            val cacheTtlMillis = configUtils.getCacheTtlMillis()
            mainHandler.removeCallbacks(refreshTask)
            mainHandler.postDelayed(refreshTask, cacheTtlMillis.toLong())
        }
    }
}
