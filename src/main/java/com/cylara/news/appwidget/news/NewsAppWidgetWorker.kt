/*
 * Background job that fetches the news widget feed on the IO dispatcher and redraws every placed
 * news widget from the result. A success with items shows the list normally. An empty list,
 * missing data or a non-success result sets error code 1 on all widgets, but the job reports
 * failure only for non-success results. NewsAppWidgetProvider schedules it under both a periodic
 * and a one-time tag.
 */
package com.cylara.news.appwidget.news

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.cylara.news.data.repository.NewsRepository
import com.cylara.news.network.ApiResult
import com.cylara.news.network.model.NewsFeed
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltWorker
class NewsAppWidgetWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val newsRepository: NewsRepository,
    private val widgetProvider: NewsAppWidgetProvider
) : CoroutineWorker(appContext, params) {

    private val appContext = appContext
    private val appWidgetManager = AppWidgetManager.getInstance(appContext)

    /**
     * Result.failure() on a non-success result ends this run without asking WorkManager to retry.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val apiResult = newsRepository.getNewsWidgetFeed("/apps/mobile/v12/widget/news")

        Timber.d("NewsAppWidgetWorker", "doWork: $apiResult")

        when (apiResult) {
            is ApiResult.Success -> {
                val data = (apiResult.data as NewsFeed).data?.items
                updateWidgets(this@NewsAppWidgetWorker, data)
                Result.success()
            }
            else -> {
                updateWidgets(this@NewsAppWidgetWorker, null)
                Result.failure()
            }
        }
    }

    companion object {

        /**
         * Because this lives in the companion object, it reaches the worker's private context and
         * widget manager through the instance passed in.
         */
        private fun updateWidgets(worker: NewsAppWidgetWorker, data: List<*>?) {
            val context = worker.appContext
            val appWidgetManager = worker.appWidgetManager
            val componentName = ComponentName(context, NewsAppWidgetProvider::class.java)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)

            for (appWidgetId in appWidgetIds) {
                // Unlike the provider, this path marks every empty result with 1 regardless of the
                // network state, so the loading texts show.
                if (data.isNullOrEmpty()) {
                    val mode = 1

                    NewsAppWidgetMedium.updateWidget(context, appWidgetId, mode)
                } else {
                    NewsAppWidgetMedium.updateWidget(context, appWidgetId, 0)
                }
            }
        }

    }
}
