/*
 * When the forecast view is disposed, it reports scroll depth to analytics along with the joined
 * module names. The depth is the position of the module whose viewport contains the last recorded
 * scroll point.
 */
package com.cylara.news.ui.forecast

import androidx.compose.runtime.DisposableEffectResult
import com.cylara.news.ui.compose.ViewAttributes
import com.cylara.news.utils.MarketUtils
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import kotlin.jvm.internal.Ref
import java.util.HashMap

// Track the displayed module position when the view is disposed
internal class ForecastViewDispose(
    private val attributesByModule: HashMap<String, ViewAttributes>,
    private val viewModel: ComposeWeatherViewModel,
    private val position: Ref.FloatRef
) : DisposableEffectResult {
    override fun dispose() {
        // If no viewport contains the point, the largest module position is used. maxOf needs at
        // least one entry, so an empty map throws NoSuchElementException. Example: viewports
        // 0..400 at position 1 and 400..900 at position 2, with point 450, give 2.
        val currentDisplayedViewPosition = attributesByModule.values.find { it.viewPort.contains(position.element) }?.position
            ?: attributesByModule.values.maxOf { it.position }

        viewModel.analyticsManager.trackScrollDepth(
            currentDisplayedViewPosition,
            viewModel.joinModuleNames(MarketUtils.isTabletDevice())
        )
    }
}
