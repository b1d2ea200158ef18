/*
 * Opens the weather tab against the content server and waits until one visible text begins with
 * Houston and another is a whole number of degrees, such as 72° or -3°. The assertion repeats the
 * same check, with every shown text in its message.
 */
package com.cylara.news.ui

import com.cylara.news.AppTestRunner
import com.cylara.news.openWeatherTab
import com.cylara.news.settle
import com.cylara.news.visibleTexts
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The weather tab shows the conditions of the selected place (the config's default). */
@RunWith(AppTestRunner::class)
class WeatherTabTest {

    private val server = ContentServer.start(System.getProperty("content.port", "8777").toInt())

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun theWeatherTabShowsThePlaceAndItsTemperature() {
        val home = openWeatherTab()
        val degrees = Regex("-?\\d+°")
        // startsWith also accepts a place label that has more after the city name.
        settle(30) { visibleTexts(home.window.decorView).let { texts -> texts.any { it.startsWith("Houston") } && texts.any { degrees.matches(it) } } }
        val shown = visibleTexts(home.window.decorView)
        assertTrue(shown.toString(), shown.any { it.startsWith("Houston") } && shown.any { degrees.matches(it) })
    }
}
