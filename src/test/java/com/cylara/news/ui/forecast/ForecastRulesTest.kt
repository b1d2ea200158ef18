package com.cylara.news.ui.forecast

import android.app.Application
import android.os.Looper
import androidx.preference.PreferenceManager
import com.cylara.news.config.ConfigChangeListener
import com.cylara.news.config.ConfigDataStore
import com.cylara.news.config.ConfigFetchHandler
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.SharedPreferenceStorage
import com.cylara.news.core.other.UrlHelper
import com.cylara.news.core.utils.WeatherLocationHelper
import com.cylara.news.data.repository.WeatherRepository
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.network.ApiResult
import com.cylara.news.network.api.ApiClient
import com.cylara.news.network.model.WeatherForecast
import com.cylara.news.repository.ConfigRepository
import com.cylara.news.setStationMarket
import com.cylara.news.ui.weather.currentcondition.CurrentConditionsUIModel
import com.cylara.news.ui.weather.hourly.HourlyUiModel
import com.cylara.news.ui.weather.tenday.TenDayVM
import contentserver.ContentServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The forecast screen's rules: its modules come in the order the user saved, and its temperatures
 * switch between imperial and metric with the unit preference.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ForecastRulesTest {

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

    private fun forecast(): WeatherForecast {
        val context = RuntimeEnvironment.getApplication()
        val repository = WeatherRepository(apiClient, NbcRoomDatabase.getDatabase(context), configUtils)
        val place = WeatherLocationHelper().createTestLocation().apply {
            latitude = 29.5
            longitude = -98.4
        }
        val result = runBlocking(Dispatchers.IO) { repository.getWeatherForecastFlow(place).first() }
        return (result as ApiResult.Success<WeatherForecast>).data!!
    }

    @Test
    fun modulesFollowTheSavedOrder() {
        // The config's default layout seeds the order, as the weather tab does on its first visit.
        val defaultLayout = configUtils.getConfig().configurations!!.weather!!.defaultLayout!!.modules!!
        preferences.setWeatherModules(defaultLayout)
        assertEquals(defaultLayout, WeatherModule.fromModuleNames(preferences.getDefaultLayoutPreference()).map { it.moduleName })

        // A reordered layout is read back in the new order.
        val reordered = listOf("ten-day", "radar", "hourly", "gallery", "video")
        preferences.setWeatherModules(reordered)
        assertEquals(
            listOf(
                WeatherModule.TEN_DAY_FORECAST,
                WeatherModule.INTERACTIVE_RADAR,
                WeatherModule.HOURLY_FORECAST,
                WeatherModule.GALLERY,
                WeatherModule.VIDEO_FORECAST
            ),
            WeatherModule.fromModuleNames(preferences.getDefaultLayoutPreference())
        )
    }

    @Test
    fun unitsSwitchBetweenImperialAndMetric() {
        val forecast = forecast()
        val observation = forecast.observation!!
        val day = forecast.observations!!.first()

        preferences.setFahrenheit(true)
        val imperial = ForecastUiModel()
        HourlyUiModel.buildHourlyModels(forecast, imperial, preferences, configUtils, RuntimeEnvironment.getApplication())
        val imperialNow = CurrentConditionsUIModel.fromObservation(observation, configUtils, preferences.showFahrenheitValues, null, null)
        val imperialDay = TenDayVM.fromObservation(RuntimeEnvironment.getApplication(), day, configUtils, preferences.showFahrenheitValues, null, TenDayVM.Companion.Formatters())

        preferences.setFahrenheit(false)
        val metric = ForecastUiModel()
        HourlyUiModel.buildHourlyModels(forecast, metric, preferences, configUtils, RuntimeEnvironment.getApplication())
        val metricNow = CurrentConditionsUIModel.fromObservation(observation, configUtils, preferences.showFahrenheitValues, null, null)
        val metricDay = TenDayVM.fromObservation(RuntimeEnvironment.getApplication(), day, configUtils, preferences.showFahrenheitValues, null, TenDayVM.Companion.Formatters())

        assertNotEquals(observation.temperatureFahrenheit, observation.temperatureCelsius)
        assertEquals("${observation.temperatureFahrenheit}°", imperial.hourlyUiModels!!.first().temp)
        assertEquals("${observation.temperatureCelsius}°", metric.hourlyUiModels!!.first().temp)
        assertEquals("${observation.temperatureFahrenheit}°", imperialNow.temp)
        assertEquals("${observation.temperatureCelsius}°", metricNow.temp)
        assertEquals("${observation.highTemperature}°", imperialNow.highTemp)
        assertEquals("${observation.highTemperatureCelsius}°", metricNow.highTemp)
        assertEquals("${day.temperatureMax}°", imperialDay.maximumTemperature)
        assertEquals("${day.temperatureMaxC}°", metricDay.maximumTemperature)
    }
}
