/*
 * The first test reads the config place's current humidity from the content server before and
 * after the app loads, taps the Humidity control in the Compose roots, and slices the visible
 * texts between NOW and Conditions to find the hourly row. The second test builds hourly models
 * directly from a forecast whose observation is empty, with no screen, and checks the placeholder
 * for the UV value.
 */
package com.cylara.news.ui.forecast.hourly

import androidx.preference.PreferenceManager
import com.cylara.news.AppTestRunner
import com.cylara.news.composeRoots
import com.cylara.news.config.ConfigDataStore
import com.cylara.news.config.ConfigUtils
import com.cylara.news.configPlaceForecast
import com.cylara.news.core.SharedPreferenceStorage
import com.cylara.news.core.utils.WeatherLocationHelper
import com.cylara.news.network.model.Observation
import com.cylara.news.network.model.WeatherForecast
import com.cylara.news.openWeatherTab
import com.cylara.news.settle
import com.cylara.news.tapControl
import com.cylara.news.ui.forecast.ForecastUiModel
import com.cylara.news.ui.weather.hourly.HourlyUiModel
import com.cylara.news.visibleTexts
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** A tap on the humidity pill shows the hourly humidity graph and keeps the choice. */
@RunWith(AppTestRunner::class)
class HourlyHumidityGraphTest {

    private val server = ContentServer.start(System.getProperty("content.port", "8777").toInt())

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun theHumidityPillShowsTheHourlyHumidity() {
        // Builds the expected label as "%" followed by the server's humidity value; a value of 65
        // gives "%65".
        fun humidityNow() = "%" + configPlaceForecast(server).getJSONObject("currentObservation").getString("humidity")
        // The stand-in's values follow the hour: the app reads them between these two reads.
        val before = humidityNow()
        val home = openWeatherTab()
        settle(30) { visibleTexts(home.window.decorView).contains("Humidity") }

        tapControl(composeRoots(home), "Humidity")

        // A set of both reads; when the value did not change, it holds one entry.
        val expected = setOf(before, humidityNow())
        val shown = visibleTexts(home.window.decorView)
        // indexOf returns -1 when a label is missing, which makes subList throw and fails the test
        // there.
        val hourly = shown.subList(shown.indexOf("NOW"), shown.indexOf("Conditions"))
        // Index 1 is the entry right after NOW.
        assertTrue(hourly.toString(), hourly[1] in expected)
        // At least two DEW POINT labels show that the graph lists dew point for more than one
        // hour.
        assertTrue(hourly.toString(), hourly.count { it == "DEW POINT" } >= 2)
        val app = RuntimeEnvironment.getApplication()
        val preferences = SharedPreferenceStorage(app, lazy { PreferenceManager.getDefaultSharedPreferences(app) })
        // The choice is stored as the name of the TEMP_HUMIDITY graph type.
        assertEquals(HourlyGraphType.TEMP_HUMIDITY.name, preferences.getHourlyGraphType())
    }

    @Test
    fun anHourWithoutUvIndexShowsNoUvValue() {
        val app = RuntimeEnvironment.getApplication()
        val preferences = SharedPreferenceStorage(app, lazy { PreferenceManager.getDefaultSharedPreferences(app) })
        val model = ForecastUiModel()
        HourlyUiModel.buildHourlyModels(WeatherForecast(observation = Observation()), model, preferences,
            ConfigUtils(ConfigDataStore(app, false, WeatherLocationHelper()), app), app)
        // An empty Observation yields exactly one hourly model, and its missing UV index is shown
        // as a dash.
        assertEquals("-", model.hourlyUiModels!!.single().uvIndexValue)
    }
}
