/*
 * Widget provider that keeps news widgets fed through WorkManager. A periodic job starts when the
 * first widget is added, and both the periodic and the one-time jobs are cancelled when the last
 * widget is removed. A one-time fetch is queued whenever a redraw finds no cached feed or the user
 * taps reload. Redraws read the in-memory cache under the same path NewsAppWidgetWorker fetches
 * and hand drawing to NewsAppWidgetMedium.
 */
package com.cylara.news.appwidget.news

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.work.WorkManager
import com.cylara.news.network.api.cache.InMemoryCache
import com.cylara.news.network.model.NewsFeed
import com.cylara.news.utils.NetworkUtils
import com.cylara.news.widget.enqueueOneTimeWork
import com.cylara.news.widget.enqueuePeriodicWork
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class NewsAppWidgetProvider : Hilt_NewsAppWidgetProvider() {

    /**
     * Feed cache keyed by request path; it is read here only to decide whether a fetch is needed.
     */
    @Inject
    lateinit var inMemoryCache: InMemoryCache<String, NewsFeed>

    @Inject
    lateinit var workManager: WorkManager


    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        Timber.d("onUpdate:")
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            updateWidget(context, appWidgetId, appWidgetManager)
        }
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        Timber.d("onAppWidgetOptionsChanged:")
        updateWidget(context, appWidgetId, appWidgetManager)
    }

    private fun updateWidget(
        context: Context,
        appWidgetId: Int,
        appWidgetManager: AppWidgetManager
    ) {
        val data = inMemoryCache["/apps/mobile/v12/widget/news"]

        // A missing entry, missing data or an empty item list all count as having no feed.
        if (data?.data?.items.isNullOrEmpty()) {
            val isNetworkAvailable = NetworkUtils.isNetworkAvailable(context)
            // 1 marks the offline state
            val mode = if (isNetworkAvailable) 0 else 1

            NewsAppWidgetMedium.updateWidget(context, appWidgetId, mode)

            // Drawing first and fetching afterwards shows the loading view at once, and the worker
            // redraws when the fetch ends.
            rescheduleOneTimeWork(context, workManager)
        } else {
            NewsAppWidgetMedium.updateWidget(context, appWidgetId, 0)
        }
    }

    override fun onEnabled(context: Context) {
        Timber.d("onEnabled:")
        enqueuePeriodicWork(
            workManager,
            "news_app_widget_periodic_work",
            NewsAppWidgetWorker::class.java
        )
    }

    override fun onReceive(context: Context, intent: Intent) {
        // super must run first so that the standard widget broadcasts still reach onUpdate,
        // onEnabled and the other callbacks.
        super.onReceive(context, intent)
        Timber.d("onReceive: action: ${intent.action}")

        when (intent.action) {
            "com.cylara.news.appwidget.ACTION_RELOAD" -> {
                rescheduleOneTimeWork(context, workManager)
            }
        }
    }

    override fun onDisabled(context: Context) {
        Timber.d("onDisabled:")
        workManager.cancelAllWorkByTag("news_app_widget_periodic_work")
        workManager.cancelAllWorkByTag("news_app_widget_one_time_work")
    }


    companion object {
        /**
         * Cancelling the tag first drops any pending one-time fetch before a new one is queued.
         * When no widgets are placed, nothing is scheduled, so a stray reload broadcast does no
         * work.
         */
        fun rescheduleOneTimeWork(context: Context, workManager: WorkManager) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(
                ComponentName(context, NewsAppWidgetProvider::class.java)
            )
            if (appWidgetIds.isNotEmpty()) {
                workManager.cancelAllWorkByTag("news_app_widget_one_time_work")
                enqueueOneTimeWork(workManager, "news_app_widget_one_time_work", NewsAppWidgetWorker::class.java)
            }
        }
    }
}
