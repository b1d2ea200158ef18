@file:OptIn(ExperimentalComposeUiApi::class)

package com.cylara.news.ui.forecast.hourly

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.preference.PreferenceManager
import com.cylara.news.AppTestRunner
import com.cylara.news.core.SharedPreferenceStorage
import com.cylara.news.launchHome
import com.cylara.news.settle
import com.cylara.news.visibleTexts
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nbcuni.telemundostation.tlmd48.R
import contentserver.ContentServer
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J20: a tap on the humidity pill shows the hourly humidity graph and keeps the choice. */
@RunWith(AppTestRunner::class)
class HourlyHumidityGraphTest {

    private val server = ContentServer.start(System.getProperty("content.port", "8777").toInt())

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun theHumidityPillShowsTheHourlyHumidity() {
        val home = launchHome()
        settle(30) { visibleTexts(home.window.decorView).contains("Noticias de hoy") }
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.findViewById<View>(R.id.tabWeather)!!.performClick()
        settle(30) { visibleTexts(home.window.decorView).contains("Humidity") }

        tap(home.window.decorView, "Humidity")

        val url = server.baseUrl() + "apps/mobile/v12/weather/forecast?geocode=29.7604,-95.3698"
        val forecast = JSONObject(OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string())
        val humidityNow = "%" + forecast.getJSONObject("currentObservation").getString("humidity")
        val shown = visibleTexts(home.window.decorView)
        val hourly = shown.subList(shown.indexOf("NOW"), shown.indexOf("Conditions"))
        assertEquals(humidityNow, hourly[1])
        assertTrue(hourly.toString(), hourly.count { it == "DEW POINT" } >= 2)
        val app = RuntimeEnvironment.getApplication()
        val preferences = SharedPreferenceStorage(app, lazy { PreferenceManager.getDefaultSharedPreferences(app) })
        assertEquals(HourlyGraphType.TEMP_HUMIDITY.name, preferences.getHourlyGraphType())
    }

    /** Taps the Compose node that carries [text] (itself or a child), then lets the frames run. */
    private fun tap(view: View, text: String) {
        val node = composeRoots(view).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                nodes(node).any { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } }
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        composeRoots(view).forEach { it.measureAndLayoutForTest() }
    }

    private fun composeRoots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
}
