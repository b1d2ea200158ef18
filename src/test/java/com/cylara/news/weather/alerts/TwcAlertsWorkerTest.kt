/*
 * Checks TwcAlertsWorker end to end against a local ContentServer. setUp starts the server and
 * waits for the config listener to report true. It then empties the Room database and stores the
 * device id and push token the worker sends. The test saves one place, runs the worker by hand
 * with the register tag, and reads the server's registration list to find the place under push
 * setting type 7. It then turns the place's alert off, runs the unregister tag and expects the
 * same device to be listed with no places; runWorker calls doWork directly, so WorkManager
 * scheduling and constraints play no part.
 */
package com.cylara.news.weather.alerts

import android.app.Application
import androidx.preference.PreferenceManager
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.cylara.news.config.ConfigChangeListener
import com.cylara.news.config.ConfigDataStore
import com.cylara.news.config.ConfigFetchHandler
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.SharedPreferenceStorage
import com.cylara.news.core.other.UrlHelper
import com.cylara.news.core.utils.WeatherLocationHelper
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.model.room.Location
import com.cylara.news.network.api.ApiClient
import com.cylara.news.repository.ConfigRepository
import com.cylara.news.setStationMarket
import com.cylara.news.settle
import contentserver.ContentServer
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * A place's alert switched on is registered with the server by TwcAlertsWorker; with the
 * switch off the worker's unregister step drops the registration and registers again without the
 * place.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class TwcAlertsWorkerTest {

    /**
     * Nullable so tearDown can skip stopping when setUp failed before the server started.
     */
    private var server: ContentServer? = null
    private lateinit var context: Application
    private lateinit var preferences: SharedPreferenceStorage
    private lateinit var configUtils: ConfigUtils
    private lateinit var database: NbcRoomDatabase

    @Before
    fun setUp() {
        setStationMarket()
        // The port comes from the content.port system property, 8777 when unset; a value that is
        // not a number makes toInt throw, and setUp fails.
        server = ContentServer.start(System.getProperty("content.port", "8777").toInt())
        context = RuntimeEnvironment.getApplication()
        // The preferences are handed over lazily; this same storage object is later given to the
        // worker, so the device id and token set below reach it through here.
        preferences = SharedPreferenceStorage(context, lazy { PreferenceManager.getDefaultSharedPreferences(context) })
        val urlHelper = UrlHelper(context, preferences)
        val apiClient = ApiClient(context, urlHelper.baseUrl, urlHelper.username, urlHelper.password)
        val dataStore = ConfigDataStore(context, false, WeatherLocationHelper())
        val handler = ConfigFetchHandler(ConfigRepository(apiClient), dataStore, preferences)
        var fetched: Boolean? = null
        handler.addListener(object : ConfigChangeListener {
            override fun onConfigChanged(shouldFinish: Boolean) {
                fetched = shouldFinish
            }
        })
        // fetched is set only by the listener, so settle keeps checking until it is set or its
        // limit of 20 runs out; the assert then needs true, and a missing or false callback fails
        // setUp.
        settle(20) { fetched != null }
        assertEquals(true, fetched)
        // Built only after the fetch has reported, so the data store it wraps has already been
        // through that fetch.
        configUtils = ConfigUtils(dataStore, context)
        database = NbcRoomDatabase.getDatabase(context)
        // Room refuses clearAllTables on the main thread, hence io; clearing keeps places from an
        // earlier test out of the registration.
        io { database.clearAllTables() }
        // The registration is later looked up by this device id, and its address must equal this
        // token.
        preferences.setUniqueDeviceId("device-1")
        preferences.setFcmToken("token-1")
    }

    @After
    fun tearDown() {
        server?.stop()
    }

    @Test
    fun alertOnRegistersThePlaceAndAlertOffUnregistersIt() {
        // One saved place whose id PR-SJ is the only id the register step must send; its alert
        // switch is later turned off through isNwsAlertOn.
        val place = Location(
            "PR-SJ", 1, 18.4, -66.06, "San Juan", "00901", "US", "PR",
            true, false, false, true, true, true, "saved", 0L
        )
        io { database.locationDao().updateLocation(place) }

        // The tag in the input data selects the worker's register path; the result is compared by
        // equality with a fresh Result.success().
        assertEquals(ListenableWorker.Result.success(), runWorker("twc_alerts_work_register"))
        val registered = registration("device-1")
        assertEquals("token-1", registered.getString("address"))
        // Push setting type 7 must list exactly this place, and locationCount must agree with that
        // list.
        assertEquals(listOf("PR-SJ"), locationsOf(registered, 7))
        assertEquals(1, registered.getInt("locationCount"))

        // The same Location object is changed and written back, so only the alert switch differs
        // from what was registered.
        place.isNwsAlertOn = false
        io { database.locationDao().updateLocation(place) }

        // The unregister path must set the preference flag and leave the device registered again
        // with an empty type 7 list and a count of 0; registration() throws if the device has no
        // entry at all.
        assertEquals(ListenableWorker.Result.success(), runWorker("twc_alerts_work_unregister"))
        assertTrue(preferences.isTwcUnregistered)
        val after = registration("device-1")
        assertEquals(emptyList<String>(), locationsOf(after, 7))
        assertEquals(0, after.getInt("locationCount"))
    }

    /**
     * Builds WorkerParameters as WorkManager would: the tag goes under twc_alerts_work_tag, there
     * are no tags, and run attempt and generation are 0. The updaters throw, so any progress or
     * foreground call fails the run.
     */
    private fun runWorker(tag: String): ListenableWorker.Result {
        val executor = Executors.newSingleThreadExecutor()
        val parameters = WorkerParameters(
            UUID.randomUUID(),
            Data.Builder().putString("twc_alerts_work_tag", tag).build(),
            emptyList(),
            WorkerParameters.RuntimeExtras(),
            0,
            0,
            executor,
            WorkManagerTaskExecutor(executor),
            WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() },
            ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() }
        )
        val worker = TwcAlertsWorker(context, parameters, preferences, configUtils, WeatherLocationHelper())
        // doWork is called directly and blocked on, so the result comes back on the test thread
        // without WorkManager's scheduling, constraints or retries.
        return runBlocking { worker.doWork() }
    }

    /** The kept registration of the device, as the server lists it. */
    private fun registration(deviceId: String): JSONObject {
        // A GET on the register path returns the server's kept registrations as JSON.
        val url = server!!.baseUrl() + "apps/mobile/v12/weather/alerts/register"
        val body = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string()
        val registrations = JSONObject(body).getJSONArray("registrations")
        val all = (0 until registrations.length()).map { registrations.getJSONObject(it) }
        // single throws when the device has no entry or more than one, so a duplicated
        // registration also fails the test.
        return all.single { it.getString("deviceId") == deviceId }
    }

    /** The location ids of the push setting of this type. */
    private fun locationsOf(registration: JSONObject, type: Int): List<String> {
        val settings = registration.getJSONArray("pushSettings")
        // Exactly one push setting of the type must exist; each entry under locs is an object
        // whose id is returned, in server order.
        val setting = (0 until settings.length()).map { settings.getJSONObject(it) }.single { it.getInt("type") == type }
        val locations = setting.getJSONArray("locs")
        return (0 until locations.length()).map { locations.getJSONObject(it).getString("id") }
    }

    /**
     * Runs the block on the IO dispatcher and blocks the calling thread until it returns its
     * value, keeping Room work off the main thread.
     */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }
}
