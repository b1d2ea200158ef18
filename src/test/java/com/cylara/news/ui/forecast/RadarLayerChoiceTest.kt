/*
 * Drives the Compose radar screen through its semantics tree rather than through views. texts()
 * lists every Text across all windows, tap() clicks the smallest clickable ancestor of a matching
 * text, and pass() advances the main looper in 100 ms steps. Choreographer frames are paused and
 * given a 16 ms delay, so the radar animation advances only as the looper's clock moves. Play and
 * pause are checked by comparing the slider's progress between passes, and the layer choice by the
 * map view tagged RadarScreen and the stored SELECTED_LAYER preference.
 */
package com.cylara.news.ui.forecast

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.cylara.news.AppTestRunner
import com.cylara.news.nodes
import com.cylara.news.openWeatherTab
import com.cylara.news.settle
import com.cylara.news.windows
import com.nbcuni.telemundostation.tlmd48.R
import com.wsi.mapsdk.map.WSIMapView
import contentserver.ContentServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * From the forecast a person opens the radar, whose play steps the map through its layer's
 * frames and pause holds it on one, opens its settings and picks the temperature layer: the open
 * map switches to that layer and the choice is kept.
 */
@RunWith(AppTestRunner::class)
class RadarLayerChoiceTest {

    private val server = ContentServer.start(System.getProperty("content.port", "8777").toInt())

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun theChosenLayerIsTheOneTheMapShows() {
        val app = RuntimeEnvironment.getApplication()
        val home = openWeatherTab()
        settle(30) { texts().contains("Open radar") }

        // The radar animates without end; frames come at a display's pace, as time passes.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        tap("Open radar")
        pass(4) { texts().contains("Layers") }
        // Under the map, its timeline's slider shows the frame; its play button comes just before it.
        val slider = { nodes(windows()).indexOfFirst { it.config.getOrNull(SemanticsActions.SetProgress) != null } }
        val frame = { nodes(windows())[slider()].config[SemanticsProperties.ProgressBarRangeInfo].current }
        // The same click action toggles between play and pause, so it is called once to start and
        // once to stop.
        val playOrPause = { nodes(windows())[slider() - 1].config[SemanticsActions.OnClick].action!!.invoke() }
        pass(4) { slider() >= 0 }
        assertTrue("the timeline shows", slider() >= 0)
        val shown = frame()
        playOrPause()
        // Allows up to 2 seconds of looper time for the frame to move away from the one shown.
        pass(2) { frame() != shown }
        assertNotEquals(shown, frame())
        playOrPause()
        // A condition that never holds lets the full time run: 1 s for the pause to take hold,
        // then 2 s in which the frame must not change.
        pass(1) { false }
        val paused = frame()
        pass(2) { false }
        assertEquals(paused, frame())

        // The chip opens the map settings sheet, whose own pills switch between its pages.
        tap("Layers")
        // The sheet opens in a new window, so the window count rises above one.
        pass(4) { windows().size > 1 }
        // This second tap lands on the sheet's own Layers pill, not on the chip.
        tap("Layers")
        // The label comes from the app's string resources, so the tap matches the text shown.
        val temperature = app.getString(R.string.wsi_LayerTemperature_name)
        pass(4) { texts().contains(temperature) }
        tap(temperature)

        // Searches every window's view tree for map views and keeps the one tagged RadarScreen.
        val map = { windows().flatMap { maps(it) }.firstOrNull { it.tag == "RadarScreen" } }
        pass(4) { map()?.wsiMap?.activeRasterLayer?.name == "Temperature" }
        assertEquals("Temperature", map()?.wsiMap?.activeRasterLayer?.name)
        val prefs = app.getSharedPreferences(app.getString(R.string.app_name), 0)
        // The choice is stored under SELECTED_LAYER in the preferences file named after the app,
        // opened with mode 0, which is MODE_PRIVATE.
        assertEquals("Temperature", prefs.getString("SELECTED_LAYER", null))
    }

    /** Lets time pass on the main thread, 100 ms at a time, until [done] holds. */
    private fun pass(seconds: Int, done: () -> Boolean) {
        // seconds × 10 steps of 100 ms: pass(4) allows at most 40 steps, or 4 s of looper time,
        // and returns as soon as done holds after a step.
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
        }
    }

    /**
     * Depth-first collection of every map view under the given view, in child order.
     */
    private fun maps(view: View): List<WSIMapView> = when (view) {
        is WSIMapView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { maps(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Each part of a node's Text list counts separately; nodes without text add nothing.
     */
    private fun texts(): List<String> =
        nodes(windows()).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** A person's tap on the text, a moment after the last. */
    private fun tap(text: String) {
        // Every node across the windows whose Text includes exactly this string.
        val matches = nodes(windows()).filter { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        fun clickable(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsActions.OnClick) != null) node else node.parent?.let { clickable(it) }
        // The row a person taps is the smallest clickable around the text (a heading's is the sheet).
        val node = matches.mapNotNull { clickable(it) }.minBy { it.boundsInRoot.width * it.boundsInRoot.height + if (it.boundsInRoot.width > 0) 0f else 1e9f }
        // 1.5 s of looper time before each tap spaces taps apart and lets pending frames and
        // recompositions run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
