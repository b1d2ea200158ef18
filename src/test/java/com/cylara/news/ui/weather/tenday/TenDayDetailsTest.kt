/*
 * Opens the ten-day day details from the forecast list, switches to another day's tab and closes
 * the page. Each day's narrative is checked against the server's place forecast. Dates are taken
 * from the visible texts after the "10-Day Forecast" heading. page reads only the texts under
 * compose roots after the first, which means the layers opened over the screen.
 */
package com.cylara.news.ui.weather.tenday

import com.cylara.news.AppTestRunner
import com.cylara.news.composeRoots
import com.cylara.news.configPlaceForecast
import com.cylara.news.openWeatherTab
import com.cylara.news.roots
import com.cylara.news.settle
import com.cylara.news.tapControl
import com.cylara.news.textsIn
import com.cylara.news.visibleTexts
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * A day tapped in the forecast's ten-day list opens the day details on that day, a date tab
 * switches to another day, and the back arrow closes the page.
 */
@RunWith(AppTestRunner::class)
class TenDayDetailsTest {

    private val server = ContentServer.start(System.getProperty("content.port", "8777").toInt())

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun aTappedDayOpensItsDetails() {
        val home = openWeatherTab()
        settle(30) { visibleTexts(home.window.decorView).contains("10-Day Forecast") }
        val days = configPlaceForecast(server).getJSONArray("observations")
        // The narrative of the day part of one observation, indexed in the order the list shows
        // the days.
        fun narrative(day: Int) = days.getJSONObject(day).getJSONObject("dayPart").getJSONObject("day").getString("narrative")

        // The third row of the ten-day list.
        val dates = visibleTexts(home.window.decorView).let { it.subList(it.indexOf("10-Day Forecast"), it.size) }
            .filter { Regex("\\S+ \\d+").matches(it) }
        tapControl(composeRoots(home), dates[2])
        val page = { composeRoots(home).drop(1).flatMap { textsIn(it.semanticsOwner.unmergedRootSemanticsNode) } }
        assertTrue(page().toString(), page().contains(narrative(2)))

        // The tab of the fourth day switches the page to that day.
        tapControl(composeRoots(home).drop(1), dates[3])
        assertTrue(page().toString(), page().contains(narrative(3)))
        // Day 2's narrative must be gone from the page unless the two days happen to have the same
        // text.
        assertTrue(!page().contains(narrative(2)) || narrative(2) == narrative(3))

        tapControl(composeRoots(home).drop(1), contentDescription = "Back")
        assertEquals(listOf(home.window.decorView), roots(home))
    }
}
