/*
 * Picks and shows the page for one WeatherSettingsDetail and wires each page to the settings and
 * location view models. The location view model is scoped to the weather tab's back stack entry,
 * so these pages share its GPS permission state with the rest of that tab. A SettingsViewModel
 * passed in is used as it is; otherwise one is obtained from Hilt.
 */
package com.cylara.news.ui.settings

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.cylara.news.ui.forecast.WeatherModule
import com.cylara.news.ui.locations.LocationPage
import com.cylara.news.ui.weather.alerts.WeatherAlertsSettingsPage
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.weather.WeatherScope
import com.cylara.news.weather.navigation.WeatherSettingsDetail

/**
 * The page of one weather setting. showBackButton is false where the page sits beside the menu,
 * which then needs no back button.
 */
@Composable
fun SettingsDetail(
    model: SettingsViewModel?,
    detail: WeatherSettingsDetail,
    showBackButton: Boolean = true,
    onSkipToForecast: () -> Unit,
    onClose: () -> Unit,
) {
    val settingsViewModel = model ?: hiltViewModel()
    // getBackStackEntry throws when the tab's entry is not on WeatherScope's back stack, so this
    // page must be shown inside that graph.
    val locationViewModel = hiltViewModel<LocationViewModel>(
        WeatherScope.scope.navController.getBackStackEntry(WeatherScope.scope.tabId)
    )
    val gpsPermissionState = locationViewModel.gpsPermissionState
    when (detail) {
        // The list is built from the stored default layout, so a null preference shows every
        // module in declaration order.
        WeatherSettingsDetail.Reorder -> ReorderFeedPage(
            list = WeatherModule.fromModuleNames(settingsViewModel.preferenceStorage.getDefaultLayoutPreference()),
            onReorder = { settingsViewModel.updateLayout(it) },
            showBackButton = showBackButton,
            onBackClicked = onClose,
            onDispose = { },
        )
        WeatherSettingsDetail.Units -> TemperatureUnitScreen(
            isFahrenheit = settingsViewModel.preferenceStorage.showFahrenheitValues,
            onBackClicked = onClose,
        )
        // isRefreshGranted is read from the permission state at composition time.
        WeatherSettingsDetail.Locations -> LocationPage(
            isRefreshGranted = gpsPermissionState.hasLocationPermission.value,
            gpsPermissionState = gpsPermissionState,
            onBack = onClose,
            onSkipToForecast = onSkipToForecast,
        )
        WeatherSettingsDetail.Alerts -> WeatherAlertsSettingsPage(
            viewModel = hiltViewModel(),
            showBackButton = showBackButton,
            gpsPermissionState = gpsPermissionState,
            onBackClicked = onClose,
        )
        WeatherSettingsDetail.WeatherOnboarding -> WeatherOnboarding(onClose = onClose)
    }
}
