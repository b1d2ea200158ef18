/*
 * Records a radar view in analytics for each event from the settings view model, ignoring the
 * event's value.
 */
package com.cylara.news.ui.forecast

import com.cylara.news.ui.settings.SettingsViewModel
import com.cylara.news.viewmodel.MapViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun collectRadarToggles(settingsViewModel: SettingsViewModel, mapViewModel: MapViewModel) {
    settingsViewModel.events.collectLatest {
        mapViewModel.analyticsManager.trackRadarView()
    }
}
