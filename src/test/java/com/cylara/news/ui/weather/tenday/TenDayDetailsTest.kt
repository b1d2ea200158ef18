package com.cylara.news.ui.weather.tenday

import android.view.View
import com.cylara.news.AppTestRunner
import com.cylara.news.composeRoots
import com.cylara.news.launchHome
import com.cylara.news.roots
import com.cylara.news.settle
import com.cylara.news.tapControl
import com.cylara.news.textsIn
import com.cylara.news.visibleTexts
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nbcuni.telemundostation.tlmd48.R
import contentserver.ContentServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * J21: a day tapped in the forecast's ten-day list opens the day details on that day, a date tab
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
        val home = launchHome()
        settle(30) { visibleTexts(home.window.decorView).contains("Noticias de hoy") }
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.findViewById<View>(R.id.tabWeather)!!.performClick()
        settle(30) { visibleTexts(home.window.decorView).contains("10-Day Forecast") }
        val url = server.baseUrl() + "apps/mobile/v12/weather/forecast?geocode=29.7604,-95.3698"
        val days = JSONObject(OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string())
            .getJSONArray("observations")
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
        assertTrue(!page().contains(narrative(2)) || narrative(2) == narrative(3))

        tapControl(composeRoots(home).drop(1), contentDescription = "Back")
        assertEquals(listOf(home.window.decorView), roots(home))
    }
}
