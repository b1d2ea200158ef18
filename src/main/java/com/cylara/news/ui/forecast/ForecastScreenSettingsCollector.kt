/*
 * Collects settings events for as long as the calling coroutine keeps collecting. After each event
 * it reports the joined module names to analytics.
 */
package com.cylara.news.ui.forecast

import com.cylara.news.ui.settings.SettingsViewModel
import com.cylara.news.utils.MarketUtils
import com.cylara.news.viewmodel.ComposeWeatherViewModel

internal class ForecastScreenSettingsCollector(
    private val settingsViewModel: SettingsViewModel,
    private val viewModel: ComposeWeatherViewModel
) {
    suspend fun run() {
        // Track module names on every settings event
        settingsViewModel.events.collect {
            // The tablet check is evaluated again for every event.
            viewModel.analyticsManager.trackModuleNames(viewModel.joinModuleNames(MarketUtils.isTabletDevice()))
        }
    }
}
