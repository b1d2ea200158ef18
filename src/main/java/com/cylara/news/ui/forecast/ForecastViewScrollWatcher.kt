/*
 * Observes the scroll offset as a snapshot flow and, on each change, decides whether the video
 * forecast module's top or bottom edge lies inside the visible window. It publishes the result on
 * the view model's video visibility events. The window runs from topRef to bottomRef minus the
 * bottom bar height, and the refs and attribute map are shared mutable state read at each
 * emission.
 */
package com.cylara.news.ui.forecast

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.snapshotFlow
import com.cylara.news.ui.compose.ViewAttributes
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.nbcuni.telemundostation.tlmd48.R
import kotlin.jvm.internal.Ref
import java.util.HashMap

// Emits whether the video forecast module is within the visible area on every scroll change
internal class ForecastViewScrollWatcher(
    private val scrollState: ScrollState,
    private val attributesByModule: HashMap<String, ViewAttributes>,
    private val context: Context,
    private val topRef: Ref.FloatRef,
    private val bottomRef: Ref.FloatRef,
    private val viewModel: ComposeWeatherViewModel
) {
    suspend fun run() {
        snapshotFlow { scrollState.value }
            .collect {
                val currentVideoAttributes = attributesByModule[WeatherModule.VIDEO_FORECAST.moduleName]
                // When the video module has no recorded attributes, both edges default to 0f.
                val videoLow = currentVideoAttributes?.viewPort?.start ?: 0f
                val videoHigh = currentVideoAttributes?.viewPort?.endInclusive ?: 0f
                // getDimension returns pixels, and the value is read again on every scroll change.
                val bottomBarSize = context.resources.getDimension(R.dimen.bottom_bar_height)
                // Example: top 0, bottom 1000 and bar 56 give 0..944, so a video at 900..1200
                // emits true and one at 950..1200 emits false.
                val visibleRange = (topRef.element..(bottomRef.element - bottomBarSize))
                viewModel.videoVisibleEvents.emit(visibleRange.contains(videoLow) || visibleRange.contains(videoHigh))
            }
    }
}
