/*
 * Switches the temperature unit to Celsius through the weather settings dialog, then checks the
 * forecast's first visible text and the stored preference. The server's current observation can
 * change with the hour. The expected value is therefore the set of two Celsius readings, one taken
 * before the tab opens and one after the change. A change of hour between the two reads cannot
 * fail the test.
 */
package com.cylara.news.ui.settings

import androidx.preference.PreferenceManager
import com.cylara.news.AppTestRunner
import com.cylara.news.composeRoots
import com.cylara.news.configPlaceForecast
import com.cylara.news.core.SharedPreferenceStorage
import com.cylara.news.openWeatherTab
import com.cylara.news.roots
import com.cylara.news.settle
import com.cylara.news.tapControl
import com.cylara.news.visibleTexts
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** Celsius chosen in the weather settings' units page shows the forecast in Celsius and is kept. */
@RunWith(AppTestRunner::class)
class TemperatureUnitTest {

    private val server = ContentServer.start(System.getProperty("content.port", "8777").toInt())

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun celsiusFromTheSettingsShowsTheForecastInCelsius() {
        // Builds the expected display text: the server's temperatureCelsius with a degree sign
        // appended.
        fun celsiusNow() = configPlaceForecast(server).getJSONObject("currentObservation").getString("temperatureCelsius") + "°"
        // The stand-in's values follow the hour: the app reads them between these two reads.
        val before = celsiusNow()
        val home = openWeatherTab()
        settle(30) { visibleTexts(home.window.decorView).contains("Full forecast") }

        tapControl(composeRoots(home), contentDescription = "Settings")
        tapControl(composeRoots(home).drop(1), text = "Units")
        tapControl(composeRoots(home).drop(1), text = "Celsius (°C)")
        tapControl(composeRoots(home).drop(1), contentDescription = "Close")
        // The menu's close mark, the first control of the dialog.
        tapControl(composeRoots(home).drop(1))
        // Only the activity's decor view remains, so both the units page and the menu have closed.
        assertEquals(listOf(home.window.decorView), roots(home))

        val expected = setOf(before, celsiusNow())
        // The first visible text on the screen must equal one of the two readings.
        settle(10) { visibleTexts(home.window.decorView).first() in expected }
        assertTrue(visibleTexts(home.window.decorView).toString(), visibleTexts(home.window.decorView).first() in expected)
        val app = RuntimeEnvironment.getApplication()
        // showFahrenheitValues being false is how the Celsius choice is kept.
        assertFalse(SharedPreferenceStorage(app, lazy { PreferenceManager.getDefaultSharedPreferences(app) }).showFahrenheitValues)
    }
}
