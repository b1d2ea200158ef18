package com.cylara.news.news.notifications

import android.app.Application
import com.cylara.news.data.room.NbcRoomDatabase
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
import org.robolectric.annotation.Config

/**
 * J16's rules: the topics are the tags of R.xml.tags; picking a topic stores the choice and
 * subscribes its tag on the push channel, unpicking stores that and removes the tag.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewsAlertTopicsTest {

    private lateinit var database: NbcRoomDatabase

    /** Room refuses the main thread, as the app's callers do their queries off it. */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Before
    fun setUp() {
        setStationMarket()
        database = NbcRoomDatabase.getDatabase(RuntimeEnvironment.getApplication())
        io { database.clearAllTables() }
        UAirship.takeOff(RuntimeEnvironment.getApplication(), null, null)
    }

    @Test
    fun topicsAreTheTagsOfTheTagsResource() {
        val manager = PushNotificationTagsManager(RuntimeEnvironment.getApplication())

        val names = manager.tagsList.map { it.name }
        assertEquals(listOf("news", "local", "immigration", "sports", "entertainment", "weather"), names)
        assertEquals("Deportes", manager.tagsList.first { it.name == "sports" }.label)
        assertTrue(manager.tagsList.all { it.enabled })
    }

    @Test
    fun pickingATopicSubscribesItsTagAndUnpickingRemovesIt() {
        val manager = PushNotificationTagsManager(RuntimeEnvironment.getApplication())
        val sports = manager.tagsList.first { it.name == "sports" }
        val channel = UAirship.shared().channel

        io { manager.updatePreference(sports, true) }
        assertTrue("sports" in channel.tags)
        assertTrue(io { database.tagDao().getTagById(sports.id) }.isUserPreferenceEnabled)

        io { manager.updatePreference(sports, false) }
        assertFalse("sports" in channel.tags)
        assertFalse(io { database.tagDao().getTagById(sports.id) }.isUserPreferenceEnabled)
        assertTrue(manager.registeredAirshipTags.split(", ").none { it == "sports" })
    }
}
