package com.cylara.news.onboarding

import android.app.Application
import android.os.Looper
import com.cylara.news.config.ConfigDataStore
import com.cylara.news.core.utils.WeatherLocationHelper
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.network.ApiResult
import com.cylara.news.news.notifications.DataIndex
import com.cylara.news.news.notifications.PushNotificationTagsManager
import com.cylara.news.setStationMarket
import com.urbanairship.UAirship
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J02's alert page: the onboarding list is a news header with the news topics, then a weather
 * header with the weather topic; switching a topic off there removes its tag from the push channel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnBoardingAlertTopicsTest {

    private lateinit var app: Application
    private lateinit var database: NbcRoomDatabase

    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Before
    fun setUp() {
        setStationMarket()
        app = RuntimeEnvironment.getApplication()
        database = NbcRoomDatabase.getDatabase(app)
        io { database.clearAllTables() }
        UAirship.takeOff(app, null, null)
    }

    @Test
    fun alertPageListsTheTopicsUnderTheirHeadersAndUnpickingRemovesTheTag() {
        val manager = PushNotificationTagsManager(app)
        io { database.tagDao().insertAll(ArrayList(manager.tagsList.onEach { it.isUserPreferenceEnabled = true })) }
        manager.tagsList.forEach { PushNotificationTagsManager.setPushSubscribed(it, true) }
        val viewModel = OnBoardingStateViewModel(manager, ConfigDataStore(app, false, WeatherLocationHelper()), app)
        viewModel.onBoardingLiveData.observeForever { }

        waitFor { viewModel.onBoardingLiveData.value?.alertSelectionState is ApiResult.Success<*> }

        @Suppress("UNCHECKED_CAST")
        val rows = (viewModel.onBoardingLiveData.value!!.alertSelectionState as ApiResult.Success<*>).data as List<DataIndex>
        assertEquals(listOf(1, 2, 2, 2, 2, 2, 1, 2), rows.map { it.type })
        assertEquals(app.getString(com.nbcuni.telemundostation.tlmd48.R.string.news), rows.first().tag.label)
        assertEquals(listOf("news", "local", "immigration", "sports", "entertainment"), rows.subList(1, 6).map { it.tag.name })
        assertEquals(app.getString(com.nbcuni.telemundostation.tlmd48.R.string.weather), rows[6].tag.label)
        assertEquals("weather", rows[7].tag.name)
        assertEquals("Deportes", rows.first { it.tag.name == "sports" }.tag.label)

        val channel = UAirship.shared().channel
        assertTrue("sports" in channel.tags)
        val sports = rows.first { it.tag.name == "sports" }.tag
        viewModel.onPreferenceChange(sports, false)

        waitFor { "sports" !in channel.tags }
        assertFalse("sports" in channel.tags)
        waitFor { !io { database.tagDao().getTagById(sports.id) }.isUserPreferenceEnabled }
        assertFalse(io { database.tagDao().getTagById(sports.id) }.isUserPreferenceEnabled)
    }
}
