package com.cylara.news.ui.weather.alerts

import android.app.Application
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.cylara.news.analytics.AnalyticsManager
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
import com.cylara.news.news.notifications.PushNotificationTagsManager
import com.cylara.news.repository.ConfigRepository
import com.cylara.news.setStationMarket
import com.cylara.news.ui.locations.Alert
import com.cylara.news.weather.alerts.TwcAlertsWorker
import com.cylara.news.weather.twcalerts.TwcAlertsManager
import com.cylara.news.weather.usecase.WeatherAlertUseCase
import contentserver.ContentServer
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
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.Executors
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * The alerts settings page's switch: turning a place's severe-weather alert on stores it and the
 * next sync registers the place with the server; turning it off drops the place again.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class AlertSwitchTest {

    private var server: ContentServer? = null
    private lateinit var context: Application
    private lateinit var preferences: SharedPreferenceStorage
    private lateinit var configUtils: ConfigUtils
    private lateinit var database: NbcRoomDatabase
    private var syncs = 0

    @Before
    fun setUp() {
        setStationMarket()
        server = ContentServer.start(System.getProperty("content.port", "8777").toInt())
        context = RuntimeEnvironment.getApplication()
        preferences = SharedPreferenceStorage(context, lazy { PreferenceManager.getDefaultSharedPreferences(context) })
        val urlHelper = UrlHelper(context, preferences)
        val apiClient = ApiClient(context, urlHelper.baseUrl, urlHelper.username, urlHelper.password)
        val dataStore = ConfigDataStore(context, false, WeatherLocationHelper())
        var fetched: Boolean? = null
        ConfigFetchHandler(ConfigRepository(apiClient), dataStore, preferences).addListener(object : ConfigChangeListener {
            override fun onConfigChanged(shouldFinish: Boolean) {
                fetched = shouldFinish
            }
        })
        waitFor { fetched != null }
        assertEquals(true, fetched)
        configUtils = ConfigUtils(dataStore, context)
        database = NbcRoomDatabase.getDatabase(context)
        io { database.clearAllTables() }
        preferences.setUniqueDeviceId("device-2")
        preferences.setFcmToken("token-2")
    }

    @After
    fun tearDown() {
        server?.stop()
    }

    @Test
    fun switchingTheAlertOnRegistersThePlaceAndOffDropsIt() {
        val place = Location(
            "PR-PO", 2, 18.01, -66.61, "Ponce", "00730", "US", "PR",
            false, false, false, false, true, true, "saved", 0L
        )
        io { database.locationDao().updateLocation(place) }

        val useCase = WeatherAlertUseCase(database, object : TwcAlertsManager {
            override fun syncAlerts() {
                syncs++
            }
        }, PushNotificationTagsManager(context))
        val viewModel = WeatherAlertsViewModel(useCase, noAnalytics())
        waitFor { viewModel.alerts.any { it.location.placeId == "PR-PO" } }

        switchSevereWeather(viewModel, useCase)
        waitFor { syncs == 1 }
        assertEquals(true, io { database.locationDao().findLocationByKey("PR-PO") }?.isNwsAlertOn)
        assertEquals(ListenableWorker.Result.success(), runWorker("twc_alerts_work_register"))
        assertEquals(listOf("PR-PO"), locationsOf(registration("device-2"), 7))

        // The list is rebuilt from the stored place (updated = -1) before the next switch.
        waitFor {
            viewModel.alerts.firstOrNull { it.location.placeId == "PR-PO" }
                ?.takeIf { it.updated == -1L }
                ?.alerts?.first { it.alert == Alert.SEVERE_WEATHER }?.enabled == true
        }
        switchSevereWeather(viewModel, useCase)
        waitFor { syncs == 2 }
        assertEquals(false, io { database.locationDao().findLocationByKey("PR-PO") }?.isNwsAlertOn)
        assertEquals(ListenableWorker.Result.success(), runWorker("twc_alerts_work_register"))
        assertTrue(locationsOf(registration("device-2"), 7).isEmpty())
    }

    /** Flips the place's severe-weather switch, then leaves the page (which syncs). */
    private fun switchSevereWeather(viewModel: WeatherAlertsViewModel, useCase: WeatherAlertUseCase) {
        val alert = viewModel.alerts.single { it.location.placeId == "PR-PO" }
        viewModel.updateAlertState(alert, alert.alerts.first { it.alert == Alert.SEVERE_WEATHER })
        useCase.synchronize()
    }

    private fun noAnalytics(): AnalyticsManager =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsManager::class.java)) { _, _, _ -> null }
            as AnalyticsManager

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
        return runBlocking { worker.doWork() }
    }

    private fun registration(deviceId: String): JSONObject {
        val url = server!!.baseUrl() + "apps/mobile/v12/weather/alerts/register"
        val body = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string()
        val registrations = JSONObject(body).getJSONArray("registrations")
        val all = (0 until registrations.length()).map { registrations.getJSONObject(it) }
        return all.single { it.getString("deviceId") == deviceId }
    }

    private fun locationsOf(registration: JSONObject, type: Int): List<String> {
        val settings = registration.getJSONArray("pushSettings")
        val setting = (0 until settings.length()).map { settings.getJSONObject(it) }.single { it.getInt("type") == type }
        val locations = setting.optJSONArray("locs") ?: return emptyList()
        return (0 until locations.length()).map { locations.getJSONObject(it).getString("id") }
    }

    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
