/*
 * Clears every table of the app database before each test, then drives the location and
 * recent-search DAOs directly. The location test seeds a saved location and a default one, moves
 * the selection the way a background update does, and then clears it. The search test checks which
 * three entries survive, and in what order, after five inserts.
 */
package com.cylara.news.data.room

import android.app.Application
import com.cylara.news.core.utils.WeatherLocationHelper
import com.cylara.news.data.room.model.RecentSearch
import com.cylara.news.network.model.config.DefaultLocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The Room queries the weather and search jobs rest on: the selected (current) location, the
 * location count, and recent searches kept to their limit.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomQueriesTest {

    /**
     * Filled in openDatabase before every test.
     */
    private lateinit var database: NbcRoomDatabase

    /** Room refuses the main thread, as the app's callers do their queries off it. */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Before
    fun openDatabase() {
        database = NbcRoomDatabase.getDatabase(RuntimeEnvironment.getApplication())
        // Clearing all tables keeps rows from an earlier test out of the counts and selections
        // below.
        io { database.clearAllTables() }
    }

    @Test
    fun seededLocationsSelectTheDefaultUntilTheCurrentLocationIsUpdated() {
        val context = RuntimeEnvironment.getApplication()
        val helper = WeatherLocationHelper()
        val dao = database.locationDao()
        // Houston is the default location the seeded row is built from.
        val default = DefaultLocation(0, 29.76, -95.37, "Houston", "77002")

        // One row comes from the saved location and one from the default, so the table holds two
        // rows.
        io { dao.insertLocations(arrayListOf(helper.createSavedLocation(context), helper.createLocationFromDefault(default))) }

        assertEquals(2, io { dao.getCount() })
        // After seeding, the selected row is the one with placeId TwcLocation 2, which is the row
        // built from the default.
        assertEquals("TwcLocation 2", io { dao.loadCurrentLocation() }?.placeId)

        // What a background location update does with the forecast's city.
        io {
            dao.clearSelection()
            // The details land on the existing TwcLocation 1 row and it becomes the selected one.
            // The count stays at 2, so no row is added.
            dao.updateLocationDetails(29.42, -98.49, "San Antonio", "TX", "78205", isSelected = true)
        }
        val current = io { dao.loadCurrentLocation() }
        assertEquals("TwcLocation 1", current?.placeId)
        // The display name joins the city and the state with a comma and a space.
        assertEquals("San Antonio, TX", current?.getDisplayName())
        assertEquals(2, io { dao.getCount() })

        io { dao.clearSelection() }
        // With no row selected, loadCurrentLocation returns null.
        assertNull(io { dao.loadCurrentLocation() })
    }

    @Test
    fun recentSearchesKeepTheThreeNewest() {
        val dao = database.recentSearchDao()

        io {
            // Timestamps run from 1000 to 1003 in list order, so lluvia is the oldest and béisbol
            // the newest.
            listOf("lluvia", "tráfico", "elecciones", "béisbol").forEachIndexed { index, text ->
                dao.insert(RecentSearch(text, 1_000L + index))
            }
            // A search already kept is stored again without trimming the others.
            dao.insert(RecentSearch("tráfico", 2_000L))
        }

        // Trace: after four inserts only the newest three are kept, and lluvia (1000) is dropped.
        // Re-inserting tráfico at 2000 makes it newest, giving tráfico, béisbol (1003), elecciones
        // (1002), newest first.
        assertEquals(listOf("tráfico", "béisbol", "elecciones"), io { dao.getAll() }.map { it.text })
    }
}
