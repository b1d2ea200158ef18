/*
 * Checks, under Robolectric against a local content server, that LocationViewModel.addSaveLocation
 * stores a searched place as saved and makes it the current location. setUp builds the real
 * preference, URL, API, config and database objects the view model needs. It waits until the
 * config fetch listener has reported and the config is loaded, then clears all tables so every run
 * starts with no saved places. The test searches, saves results and reads the current and saved
 * locations back on the IO dispatcher. Alert syncs are counted through an inline TwcAlertsManager,
 * and the two other collaborators are proxies that return null from every call.
 */
package com.cylara.news.ui.locations

import android.app.Application
import androidx.preference.PreferenceManager
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.config.ConfigChangeListener
import com.cylara.news.config.ConfigDataStore
import com.cylara.news.config.ConfigFetchHandler
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.SharedPreferenceStorage
import com.cylara.news.core.other.UrlHelper
import com.cylara.news.core.utils.WeatherLocationHelper
import com.cylara.news.data.repository.WeatherRepository
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.network.api.ApiClient
import com.cylara.news.repository.ConfigRepository
import com.cylara.news.setStationMarket
import com.cylara.news.settle
import com.cylara.news.utils.LocationUpdateUtils
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.weather.twcalerts.TwcAlertsManager
import contentserver.ContentServer
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * A place found by the location search and saved becomes the selected location (the limit
 * on saved locations is SaveLocationLimitTest's).
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class SaveLocationTest {

    private lateinit var server: ContentServer
    private lateinit var model: LocationViewModel
    private lateinit var database: NbcRoomDatabase
    /**
     * Counts calls to syncAlerts from the view model; the test expects one after a save with the
     * alert on and none after a save with it off.
     */
    private var alertSyncs = 0

    @Before
    fun setUp() {
        setStationMarket()
        // The port comes from the content.port system property, 8777 when it is unset; the server
        // starts first so the config fetch below has something to answer it.
        server = ContentServer.start(System.getProperty("content.port", "8777").toInt())
        val context = RuntimeEnvironment.getApplication()
        val preferences = SharedPreferenceStorage(context, lazy { PreferenceManager.getDefaultSharedPreferences(context) })
        val urlHelper = UrlHelper(context, preferences)
        val apiClient = ApiClient(context, urlHelper.baseUrl, urlHelper.username, urlHelper.password)
        val dataStore = ConfigDataStore(context, false, WeatherLocationHelper())
        val configUtils = ConfigUtils(dataStore, context)
        // Null until the listener fires; the wait below passes only once the listener has reported
        // and isConfigLoaded is also true.
        var fetched: Boolean? = null
        ConfigFetchHandler(ConfigRepository(apiClient), dataStore, preferences).addListener(object : ConfigChangeListener {
            override fun onConfigChanged(shouldFinish: Boolean) {
                fetched = shouldFinish
            }
        })
        settle(20) { fetched != null && configUtils.isConfigLoaded() }
        database = NbcRoomDatabase.getDatabase(context)
        // Runs on the IO dispatcher like every database read here; starting from empty tables is
        // what makes the first save get sort order 1.
        io { database.clearAllTables() }
        model = LocationViewModel(
            WeatherRepository(apiClient, database, configUtils),
            stub(LocationUpdateUtils::class.java),
            preferences,
            configUtils,
            stub(AnalyticsManager::class.java),
            object : TwcAlertsManager {
                override fun syncAlerts() {
                    alertSyncs++
                }
            },
            apiClient,
            context
        )
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun savedSearchResultBecomesTheSelectedLocation() {
        model.getLocationSearchResults("San Antonio")
        settle(20) { model.searchResults.value != null }
        val found = model.searchResults.value!!.first()
        assertEquals("San Antonio", found.name)

        // The save dialog adds a location that is not saved yet (sort order -1) with its alerts.
        found.sortOrder = -1
        // With the alert on, this save is expected to raise alertSyncs from 0 to exactly 1.
        found.isNwsAlertOn = true
        model.addSaveLocation(found)
        // The save completes asynchronously, so the test waits until the DAO's current location is
        // the found place before reading it.
        settle(20) { io { database.locationDao().loadCurrentLocation() }?.placeId == found.placeId }
        val selected = io { database.locationDao().loadCurrentLocation() }!!
        assertEquals("saved", selected.locationType)
        // The test expects the unsaved marker -1 to be replaced by 1, the first position among
        // saved places.
        assertEquals(1, selected.sortOrder)
        assertEquals(listOf(found.placeId), io { database.locationDao().loadSavedLocations() }.map { it.placeId })
        settle(20) { alertSyncs == 1 }
        assertEquals(1, alertSyncs)

        // A second place saved comes after the first and takes over the selection.
        val second = found.copy(placeId = "place-2", name = "Place 2", sortOrder = -1, isNwsAlertOn = false)
        // This copy keeps found's other fields but has a new placeId and the alert off; the final
        // count of 1 depends on isNwsAlertOn being false here.
        model.addSaveLocation(second)
        settle(20) { io { database.locationDao().loadCurrentLocation() }?.placeId == second.placeId }
        assertEquals(listOf(found.placeId, second.placeId), io { database.locationDao().loadSavedLocations() }.map { it.placeId })
        // Orders 1 then 2: the new save is expected after the one already saved, and the first
        // keeps its order.
        assertEquals(listOf(1, 2), io { database.locationDao().loadSavedLocations() }.map { it.sortOrder })
        // Only a location with an alert on asks for the alert registration again.
        assertEquals(1, alertSyncs)
    }

    /**
     * Makes a java.lang.reflect.Proxy for an interface whose handler returns null for every call;
     * a method with a primitive return type would throw on that null, so this suits only
     * collaborators whose called methods return objects or Unit.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> stub(type: Class<T>): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null } as T

    /**
     * Runs the block on Dispatchers.IO and blocks the test thread until the block's value is
     * returned.
     */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }
}
