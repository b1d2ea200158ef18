/*
 * Runs WatchScheduleDaemon against a real WorkManager, the app database and a WatchRepository that
 * points at the content server. The guide flow is collected on an IO scope. The test puts
 * programmes into the database directly and polls both the emissions and the stored rows. The
 * daemon's config flow starts at Loading and only gets the watch page partway through, which is
 * the point where the refresh timing is measured. The test sleeps in real time, so the timings are
 * real milliseconds.
 */
package com.cylara.news.data.util

import android.app.Application
import androidx.preference.PreferenceManager
import androidx.work.Configuration
import androidx.work.WorkManager
import com.cylara.news.core.SharedPreferenceStorage
import com.cylara.news.core.other.UrlHelper
import com.cylara.news.data.repository.WatchRepository
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.model.room.DefaultFastGuideItemModel
import com.cylara.news.model.room.FastGuideItemModel
import com.cylara.news.network.ApiResult
import com.cylara.news.network.api.ApiClient
import com.cylara.news.network.model.config.WatchData
import com.cylara.news.setStationMarket
import contentserver.ContentServer
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.cylara.news.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * The watch tab's guide: the daemon hands out the stored programmes from the one on now onwards and fetches
 * the schedule again halfway through the programme on now, then drops it when it ends.
 */
@RunWith(AppTestRunner::class)
@RobolectricConfig(application = Application::class)
class WatchScheduleDaemonTest {

    /**
     * Nullable so tearDown can handle a server that never started.
     */
    private var server: ContentServer? = null
    private lateinit var database: NbcRoomDatabase
    private lateinit var repository: WatchRepository
    /**
     * Collection runs on IO threads outside the test thread. Cancelling the scope in tearDown ends
     * the collector.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    @Before
    fun setUp() {
        setStationMarket()
        server = ContentServer.start(System.getProperty("content.port", "8777").toInt())
        val app = RuntimeEnvironment.getApplication()
        // WorkManager is initialized here because the daemon is built from
        // WorkManager.getInstance.
        WorkManager.initialize(app, Configuration.Builder().build())
        database = NbcRoomDatabase.getDatabase(app)
        val preferences = SharedPreferenceStorage(app, lazy { PreferenceManager.getDefaultSharedPreferences(app) })
        val urlHelper = UrlHelper(app, preferences)
        repository = WatchRepository(ApiClient(app, urlHelper.baseUrl, urlHelper.username, urlHelper.password))
    }

    @After
    fun tearDown() {
        scope.cancel()
        server?.stop()
    }

    /**
     * Duration is the length in whole minutes, but never below 1. For example, 4,000 ms divides to
     * 0 and is raised to 1, and 596,000 ms gives 9.
     */
    private fun programme(id: String, start: Long, end: Long) = DefaultFastGuideItemModel(
        id = id, title = id, timeStart = start, timeEndInMillis = end,
        duration = ((end - start) / 60_000).toInt().coerceAtLeast(1), chapterSid = 0L, chapterPosition = 0
    )

    /**
     * Polls every 20 ms until the condition holds or the time runs out, then returns one final
     * check of the condition.
     */
    private fun waitFor(millis: Long, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
        return condition()
    }

    /**
     * Reads the first emission of the DAO flow with 0 as the time and maps the rows to their ids.
     */
    private fun storedIds() =
        runBlocking(Dispatchers.IO) { database.fastGuideItemDao().observeNotEndedBy(0L).first() }.map { it.id }

    @Test
    fun guideStartsAtTheProgrammeOnNowAndRefreshesHalfwayThroughIt() {
        // scheduleKindPath is en-vivo, so rows written by a refresh have ids starting with
        // en-vivo.
        val watchPage = runBlocking { repository.getWatchPage("apps/mobile/v12/watch") }
        assertTrue(watchPage is ApiResult.Success)
        assertEquals("en-vivo", (watchPage as ApiResult.Success<WatchData>).data?.scheduleKindPath)

        // Starting at Loading gives the daemon no watch page, so nothing can refresh until the
        // value is replaced below.
        val config = MutableStateFlow<ApiResult<WatchData>>(ApiResult.Loading)
        val daemon = WatchScheduleDaemon(
            WorkManager.getInstance(RuntimeEnvironment.getApplication()), database, repository, config
        )
        val emissions = CopyOnWriteArrayList<ApiResult<List<FastGuideItemModel>>>()
        scope.launch { daemon.fastGuideFlow.collect { emissions.add(it) } }
        // The daemon empties the stored guide when it starts; the programmes go in after that.
        assertTrue(waitFor(5_000) { emissions.isNotEmpty() })
        // Waits a little longer so the daemon's initial clearing of the guide does not wipe the
        // rows inserted next.
        Thread.sleep(300)

        // The ended programme finished 30 s ago, on-now runs for 4 s from now, and next follows
        // straight after it for almost ten minutes.
        val now = System.currentTimeMillis()
        val length = 4_000L
        runBlocking(Dispatchers.IO) {
            database.fastGuideItemDao().insertAll(listOf(
                programme("ended", now - 90_000, now - 30_000),
                programme("on-now", now, now + length),
                programme("next", now + length, now + 600_000)
            ))
        }
        // Reads the data list of the latest emission, or null if that emission is not a Success.
        val guide = { (emissions.lastOrNull() as? ApiResult.Success<*>)?.data as? List<*> }
        assertTrue(waitFor(5_000) { guide()?.isNotEmpty() == true })
        val first = guide()!!.first() as FastGuideItemModel
        assertEquals("on-now", first.id)
        assertTrue(first.timeStart <= System.currentTimeMillis() && first.remainingMillis > 0)
        assertFalse(guide()!!.any { (it as FastGuideItemModel).id == "ended" })

        // With the watch page known, the schedule is fetched again at half the programme's length.
        config.value = watchPage
        // This stops 700 ms short of the halfway point (now + 2,000 ms). At that moment no en-vivo
        // rows may exist yet.
        Thread.sleep(length / 2 - 700)
        assertFalse(storedIds().any { it.startsWith("en-vivo") })
        // A refresh must then appear within 4,000 ms.
        assertTrue(waitFor(length) { storedIds().any { it.startsWith("en-vivo") } })
        // Once it has ended, the programme is dropped from the guide.
        assertTrue(waitFor(length) { "on-now" !in storedIds() })
    }
}
