/*
 * Checks that MapViewModel follows the radar loop of a WSIMapView built under Robolectric. The
 * view model's delegate is added to a WsiMapDelegateManager, which is set on the map. Looping is
 * started, and rasterLayerInfo is sampled after every 500 ms of main looper time to check that the
 * frame index steps by one and wraps. The test then checks the three timeline labels, and that
 * switching to STATIC holds the current frame.
 */
package com.cylara.news.viewmodel

import android.app.Application
import android.os.Looper
import androidx.preference.PreferenceManager
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.config.ConfigDataStore
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.SharedPreferenceStorage
import com.cylara.news.core.utils.WeatherLocationHelper
import com.cylara.news.setStationMarket
import com.cylara.news.settle
import com.cylara.news.wsimap.WsiMapDelegateManager
import com.wsi.mapsdk.map.WSIMapOptions
import com.wsi.mapsdk.map.WSIMapRasterLayerDataDisplayMode
import com.wsi.mapsdk.map.WSIMapView
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * While the radar plays, the map steps through the active layer's frames one by one and the
 * map view model hands each frame on to the timeline, with its labels from the loop times.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class RadarTimelineTest {

    @Test
    fun playingTheRadarStepsTheTimelineThroughItsFrames() {
        setStationMarket()
        val context = RuntimeEnvironment.getApplication()
        val preferences = SharedPreferenceStorage(context, lazy { PreferenceManager.getDefaultSharedPreferences(context) })
        val configUtils = ConfigUtils(ConfigDataStore(context, false, WeatherLocationHelper()), context)
        // A proxy whose every AnalyticsManager call returns null, so nothing is recorded.
        val analytics = Proxy.newProxyInstance(
            AnalyticsManager::class.java.classLoader, arrayOf(AnalyticsManager::class.java)
        ) { _, _, _ -> null } as AnalyticsManager
        val delegates = WsiMapDelegateManager()
        val model = MapViewModel(context, preferences, configUtils, analytics, delegates)
        // Added before setDelegate below, so the model is in the list from the map's first
        // callback on.
        delegates.delegates.add(model.delegate)

        val mapView = WSIMapView(context, WSIMapOptions())
        val map = mapView.wsiMap
        map.setDelegate(delegates)
        // LOOPING starts the frame animation that the samples below follow.
        map.setActiveRasterLayerDataDisplayMode(WSIMapRasterLayerDataDisplayMode.LOOPING)

        val steps = mutableListOf<Int>()
        var total = 0
        // Six samples, each after 500 ms of looper time; the checks assume exactly one frame step
        // per sample.
        repeat(6) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            val info = model.rasterLayerInfo.value!!
            total = info.totalSteps
            steps.add(info.currentIdx)
        }

        // With total 12 and a first sample of 10, the samples read 10, 11, 0, 1, 2, 3, since (11 +
        // 1) % 12 is 0.
        assertTrue(total > 6)
        // Each step moves on by one frame, wrapping from the last frame to the first.
        steps.zipWithNext().forEach { (before, after) -> assertEquals((before + 1) % total, after) }

        // The radar layer has past and future frames, so the timeline reads past, now and future.
        shadowOf(Looper.getMainLooper()).idle()
        // The labels are waited for separately, after the frame samples have been checked.
        settle(10) { model.labels.value != null }
        val labels = model.labels.value!!
        assertEquals(3, labels.size)
        assertEquals("-2H", labels[0])
        // Only the first and last labels are checked, not the middle one.
        assertEquals("+6H", labels[2])

        // Paused, the timeline stays on its frame.
        map.setActiveRasterLayerDataDisplayMode(WSIMapRasterLayerDataDisplayMode.STATIC)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The frame is read after one 500 ms interval under STATIC, then compared after 1.5
        // seconds more, the time in which a looping map would have stepped three times.
        val paused = model.rasterLayerInfo.value!!.currentIdx
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(paused, model.rasterLayerInfo.value!!.currentIdx)
    }
}
