@file:OptIn(ExperimentalComposeUiApi::class)

package com.cylara.news.ui.settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager
import com.cylara.news.AppTestRunner
import com.cylara.news.HomeActivity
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
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J25: Celsius chosen in the weather settings' units page shows the forecast in Celsius and is kept. */
@RunWith(AppTestRunner::class)
class TemperatureUnitTest {

    private val server = ContentServer.start(System.getProperty("content.port", "8777").toInt())

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun celsiusFromTheSettingsShowsTheForecastInCelsius() {
        val home = launchHome()
        settle(30) { visibleTexts(home.window.decorView).contains("Noticias de hoy") }
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.findViewById<View>(R.id.tabWeather)!!.performClick()
        settle(30) { visibleTexts(home.window.decorView).contains("Full forecast") }

        tap(roots(home), contentDescription = "Settings")
        tap(roots(home).drop(1), text = "Units")
        tap(roots(home).drop(1), text = "Celsius (°C)")
        tap(roots(home).drop(1), contentDescription = "Close")
        // The menu's close mark, the first control of the dialog.
        tap(roots(home).drop(1))
        assertEquals(emptyList<DialogFragment>(), dialogs(home.supportFragmentManager))

        val url = server.baseUrl() + "apps/mobile/v12/weather/forecast?geocode=29.7604,-95.3698"
        val now = JSONObject(OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string())
            .getJSONObject("currentObservation")
        settle(10) { visibleTexts(home.window.decorView).first() == now.getString("temperatureCelsius") + "°" }
        assertEquals(now.getString("temperatureCelsius") + "°", visibleTexts(home.window.decorView).first())
        val app = RuntimeEnvironment.getApplication()
        assertFalse(SharedPreferenceStorage(app, lazy { PreferenceManager.getDefaultSharedPreferences(app) }).showFahrenheitValues)
    }

    /** The Compose roots of the activity's window and of the dialogs it shows. */
    private fun roots(home: HomeActivity): List<RootForTest> =
        composeRoots(home.window.decorView) + dialogs(home.supportFragmentManager).flatMap { composeRoots(it.dialog!!.window!!.decorView) }

    private fun dialogs(manager: FragmentManager): List<DialogFragment> = manager.fragments.flatMap { fragment ->
        listOfNotNull(fragment as? DialogFragment).filter { it.dialog != null } + dialogs(fragment.childFragmentManager)
    }

    /** Taps the first Compose control that carries [text] or [contentDescription] (any control without either), then lets the frames run. */
    private fun tap(roots: List<RootForTest>, text: String? = null, contentDescription: String? = null) {
        roots.forEach { it.measureAndLayoutForTest() }
        val node = roots.flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && (text == null && contentDescription == null ||
                texts(node).contains(text) || node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(contentDescription) == true)
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    }

    private fun composeRoots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts(node: SemanticsNode): List<String> =
        nodes(node).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
}
