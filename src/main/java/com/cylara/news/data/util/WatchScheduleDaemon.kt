/*
 * Keeps a locally stored program guide in step with a remote schedule and exposes it as a flow of
 * results. fastGuideFlow combines the watch configuration with a Room query of items that have not
 * ended. The configuration supplies the schedule path cached in cachedSchedulePath, and
 * refreshSchedule uses that path to fetch and convert items, insert them, and then delete ended
 * ones. An empty guide or a loading database starts a refresh through handleApiResult. A non-empty
 * guide starts a timer that refetches halfway through the first item and prunes the guide when
 * that item ends.
 */
package com.cylara.news.data.util

import androidx.work.WorkManager
import com.cylara.news.data.repository.WatchRepository
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.model.room.DefaultFastGuideItemModel
import com.cylara.news.model.room.FastGuideItemModel
import com.cylara.news.network.ApiResult
import com.cylara.news.network.model.ScheduleFeed
import com.cylara.news.network.model.ScheduleItem
import com.cylara.news.network.model.config.WatchData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import timber.log.Timber

class WatchScheduleDaemon(
    workManager: WorkManager,
    private val database: NbcRoomDatabase,
    private val watchRepository: WatchRepository,
    watchConfigFlow: StateFlow<ApiResult<WatchData>>,
) {
    /**
     * Deletes, timers and refetches run here on IO, apart from whoever collects fastGuideFlow.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    private val guideDao = database.fastGuideItemDao()

    /**
     * Stays empty until a successful config supplies a path; while it is empty, refreshSchedule
     * returns without fetching.
     */
    private var cachedSchedulePath = ""

    /**
     * Counts consecutive failed attempts. Starting from 0, failures raise it to 1, 2, 3 and 4, and
     * the fifth failure logs and resets it, so there are five attempts in all; a success also
     * resets it.
     */
    private var retryCount = 0

    private var databaseObserved = true

    /**
     * Clears the stored guide on first access, then emits the stored items wrapped as a success
     */
    private val databaseFlow: Flow<ApiResult<List<DefaultFastGuideItemModel>>> by lazy {
        // The delete runs asynchronously, so the query below may still emit old rows before it
        // finishes.
        if (databaseObserved) {
            databaseObserved = false
            scope.launch {
                guideDao.deleteAll()
            }
        }

        database.fastGuideItemDao()
            /*
            Hot Flow to trigger changes to when the currently playing content changes
             */
            .observeNotEndedBy(System.currentTimeMillis())
            .map {
                ApiResult.Success(data = it)
            }
    }

    /**
     * Emits again whenever either source emits, using the latest value of each.
     */
    val fastGuideFlow: Flow<ApiResult<List<FastGuideItemModel>>> = combine(
        flow = watchConfigFlow,
        flow2 = databaseFlow,
        transform = { configResult, databaseResult ->
            val errorResult = if (configResult is ApiResult.Success) {
                if (configResult.data?.scheduleKindPath != cachedSchedulePath) {
                    // The !! throws if a successful config has no path.
                    cachedSchedulePath = configResult.data?.scheduleKindPath!!
                }
                null
            } else {
                (configResult as? ApiResult.Error)
            }?.also {
                // A config error with a known path ends this emission as an error; with no path
                // yet, the database result is handled instead.
                if (cachedSchedulePath.isNotBlank()) {
                    return@combine ApiResult.Error(it.exception)
                }
            }

            when (databaseResult) {
                is ApiResult.Success -> {
                    val items = databaseResult.data as List<DefaultFastGuideItemModel>

                    if (items.isEmpty()) {
                        // This suspends while the fetch runs and yields Loading on a config
                        // success, since new data arrives later through the database query.
                        handleApiResult(result = configResult)
                    } else {
                        items.firstOrNull()?.also { model ->

                            // Fetches again halfway through the current item, then prunes the guide when it ends
                            scope.launch(Dispatchers.IO) {
                                // For example, if the item ends in 10 minutes, this waits 5
                                // minutes, refetches, waits 5 more and prunes; an item that has
                                // already ended triggers an immediate refresh instead.
                                val timeRemaining = (model.timeEndInMillis - System.currentTimeMillis())
                                    .takeIf { it > 0 } ?: run {
                                    handleApiResult(result = configResult)
                                    return@launch
                                }

                                delay(timeRemaining / 2)

                                if (!isActive) {
                                    return@launch
                                }

                                // A child launch keeps a slow fetch and its retries from delaying
                                // the prune below.
                                scope.launch {
                                    handleApiResult(result = configResult)
                                }

                                delay(timeRemaining / 2)

                                if (!isActive) return@launch

                                // Deleting rows changes the observed query, which emits again and
                                // starts a timer for the next item.
                                guideDao.deleteEndedBy(System.currentTimeMillis())
                            }
                        }
                        databaseResult
                    }

                }
                is ApiResult.Loading -> {
                    handleApiResult(result = configResult)

                    ApiResult.Loading
                }
                is ApiResult.Error -> {
                    ApiResult.Error(databaseResult.exception)
                }
            }
        })

    /**
     * Only a successful config triggers a fetch; errors are passed through with their exception.
     */
    suspend fun <T> handleApiResult(
        result: ApiResult<T>,
    ) = when (result) {
        is ApiResult.Success -> {
            refreshSchedule()

            ApiResult.Loading
        }
        is ApiResult.Loading -> {
            ApiResult.Loading
        }
        is ApiResult.Error -> {
            ApiResult.Error(result.exception)
        }
    }

    /**
     * The index is added to the id. Seconds become milliseconds, so 90 becomes 90000. A missing
     * required field throws inside refreshSchedule's runCatching.
     */
    private fun ScheduleItem.toFastGuideItem(index: Int) = DefaultFastGuideItemModel(
        id = this.id!! + index,
        title = this.title!!,
        timeStart = this.timeStart!!.times(other = 1000).toLong(),
        timeEndInMillis = this.timeEnd!!.times(other = 1000).toLong(),
        duration = this.duration!!,
        chapterSid = this.chapterSid ?: 0L,
        chapterPosition = this.chapterPosition ?: 0
    )

    suspend fun refreshSchedule() {
        // Exceptions from casts and !! land in onFailure and count as failed attempts; the return
        // below is a non-local return from refreshSchedule.
        kotlin.runCatching {
            val dao = database.fastGuideItemDao()

            if (cachedSchedulePath.isEmpty()) {
                return
            }
            val response = watchRepository
                .apiClient
                .nbcApiService
                .fetchSchedule(cachedSchedulePath)

            when (response) {
                is ApiResult.Success<*> -> {
                    val data = (response.data as ScheduleFeed).data!!.items

                    val result = data.mapIndexed { index, item ->
                        item?.toFastGuideItem(index = index)
                    }.filterNotNull()

                    // Ended items are removed after the insert, so past entries in the response do
                    // not stay in the guide.
                    withContext(Dispatchers.IO) {
                        dao.insertAll(result)

                        guideDao.deleteEndedBy(System.currentTimeMillis())
                    }

                    retryCount = 0
                }
                is ApiResult.Error -> {
                    // Error responses, other results and thrown exceptions all share the same
                    // counter and retry by recursion.
                    if (retryCount > 3) {
                        Timber.d("Failed to fetch schedule")
                        retryCount = 0
                    } else {
                        retryCount++
                        refreshSchedule()
                    }
                }
                else -> {
                    if (retryCount > 3) {
                        Timber.d("Failed to fetch schedule")
                        retryCount = 0
                    } else {
                        retryCount++
                        refreshSchedule()
                    }
                }
            }
        }.onFailure {
            Timber.e(it,"fail to fetch schedule")

            if (retryCount > 3) {
                Timber.e(it,"Failed to fetch schedule")
                retryCount = 0
            } else {
                retryCount++
                refreshSchedule()
            }
        }
    }
}
