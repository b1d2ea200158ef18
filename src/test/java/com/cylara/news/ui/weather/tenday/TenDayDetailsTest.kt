package com.cylara.news.ui.weather.tenday

import android.app.Application
import android.os.Looper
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
import com.cylara.news.news.ui.model.mapper.ArticleMapper
import com.cylara.news.repository.ConfigRepository
import com.cylara.news.setStationMarket
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.cylara.news.weather.twcalerts.TwcAlertsManager
import contentserver.ContentServer
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J21: the ten-day page shows the day chosen on the forecast screen, and a tap on another date tab
 * switches to that day.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TenDayDetailsTest {

    private lateinit var server: ContentServer
    private lateinit var preferences: SharedPreferenceStorage
    private lateinit var apiClient: ApiClient
    private lateinit var configUtils: ConfigUtils

    @Before
    fun fetchConfig() {
        setStationMarket()
        server = ContentServer.start(System.getProperty("content.port", "8777").toInt())
        val context = RuntimeEnvironment.getApplication()
        preferences = SharedPreferenceStorage(context, lazy { PreferenceManager.getDefaultSharedPreferences(context) })
        val urlHelper = UrlHelper(context, preferences)
        apiClient = ApiClient(context, urlHelper.baseUrl, urlHelper.username, urlHelper.password)
        val dataStore = ConfigDataStore(context, false, WeatherLocationHelper())
        configUtils = ConfigUtils(dataStore, context)
        var fetched: Boolean? = null
        ConfigFetchHandler(ConfigRepository(apiClient), dataStore, preferences).addListener(object : ConfigChangeListener {
            override fun onConfigChanged(shouldFinish: Boolean) {
                fetched = shouldFinish
            }
        })
        waitFor { fetched != null && configUtils.isConfigLoaded() }
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun tenDayPageShowsTheChosenDay() {
        val context = RuntimeEnvironment.getApplication()
        val database = NbcRoomDatabase.getDatabase(context)
        val repository = WeatherRepository(apiClient, database, configUtils)
        val analytics = Proxy.newProxyInstance(
            AnalyticsManager::class.java.classLoader, arrayOf(AnalyticsManager::class.java)
        ) { _, _, _ -> null } as AnalyticsManager
        val weatherViewModel = ComposeWeatherViewModel(
            repository, configUtils, preferences, context, database, ArticleMapper(context), analytics,
            object : TwcAlertsManager {
                override fun syncAlerts() {}
            }
        )
        repository.updateLocation(
            WeatherLocationHelper().createTestLocation().apply {
                latitude = 29.5
                longitude = -98.4
            },
            true
        )

        // The page opens on the day picked in the forecast's ten-day list (here the third).
        val tenDay = TenDayViewModel(context, preferences)
        tenDay.setWeatherViewModel(weatherViewModel)
        waitFor { (tenDay.forecasts.value?.size ?: 0) > 3 }
        val days = tenDay.forecasts.value!!
        val conditions = tenDay.conditionsFlow
        tenDay.setSelectedForecastIdx(2)
        waitFor { tenDay.selectedForecastState.value?.first == 2 && conditions.value.isNotEmpty() }

        assertEquals(days[2], tenDay.selectedForecastState.value!!.second)
        assertEquals(Condition.entries, conditions.value.map { it.conditionType })
        val precipitation = conditions.value.first { it.conditionType == Condition.CONDTYPE_PRECIP }
        assertEquals(days[2].precipChance, precipitation.valueText?.text)

        // Another date tab switches the page to that day.
        tenDay.setSelectedForecastIdx(0)
        waitFor { tenDay.selectedForecastState.value?.first == 0 }
        assertEquals(days[0], tenDay.selectedForecastState.value!!.second)
        assertNotEquals(days[0].date, days[2].date)

        // Leaving the page clears the selection.
        tenDay.setSelectedForecastIdx(-1)
        waitFor { tenDay.selectedForecastState.value == null }
        assertNull(tenDay.selectedForecastState.value)
        assertTrue(days.all { it.maximumTemperature.endsWith("°") })
    }
}
