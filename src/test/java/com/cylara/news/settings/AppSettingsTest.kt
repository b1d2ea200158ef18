/*
 * Walks from the home screen's discover menu into the app settings with view clicks, waiting on
 * visible texts between steps. It reads the stored temperature unit first and clicks the opposite
 * radio button, so the check works from either starting value. It then taps the version row and
 * expects the debug page to list the push tags.
 */
package com.cylara.news.settings

import android.view.View
import android.widget.RadioButton
import androidx.preference.PreferenceManager
import com.cylara.news.AppTestRunner
import com.cylara.news.core.SharedPreferenceStorage
import com.cylara.news.find
import com.cylara.news.launchHome
import com.cylara.news.settle
import com.cylara.news.visibleTexts
import com.nbcuni.telemundostation.tlmd48.R
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * "app settings" in the discover menu opens the settings; choosing the other temperature unit
 * stores it, and the version row opens the debug page, which shows the push channel's tags.
 */
@RunWith(AppTestRunner::class)
class AppSettingsTest {

    private val server = ContentServer.start(System.getProperty("content.port", "8777").toInt())

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun aChosenUnitIsStoredAndTheVersionRowOpensTheDebugPage() {
        val app = RuntimeEnvironment.getApplication()
        // The same preferences the settings screen writes, read before and after the click.
        val storage = SharedPreferenceStorage(app, lazy { PreferenceManager.getDefaultSharedPreferences(app) })
        val home = launchHome()
        val screen = home.window.decorView
        // Waits for the home feed's heading before the discover icon is clicked.
        settle(30) { visibleTexts(screen).contains("Noticias de hoy") }
        home.findViewById<View>(R.id.discoverIcon)!!.performClick()
        settle(10) { visibleTexts(screen).contains("Ajustes de la app") }
        home.findViewById<View>(R.id.appSettings)!!.performClick()
        settle(10) { visibleTexts(screen).contains("Unidades del tiempo") }

        val fahrenheit = storage.showFahrenheitValues
        // Picks the button for the unit that is not stored now: with Fahrenheit stored it clicks
        // Celsius, otherwise Fahrenheit.
        val other = home.findViewById<RadioButton>(if (fahrenheit) R.id.celsius_button else R.id.fahrenheit_button)!!
        other.performClick()
        settle(2)
        assertTrue(other.isChecked)
        assertEquals(!fahrenheit, storage.showFahrenheitValues)

        // The row is found by its text, which includes the app's version, 8.0.2.
        screen.find("Versión 8.0.2")!!.performClick()
        settle(10) { visibleTexts(screen).contains("Push tags") }
        val shown = visibleTexts(screen)
        // The tags must appear as one comma-separated string, in this order.
        assertTrue(shown.toString(), shown.containsAll(listOf("Push tags", "entertainment, immigration, local, news, sports, weather")))
    }
}
