/*
 * Shows the screen for managing weather alerts per saved location: a title bar over a list of
 * expandable location cards, each holding switch rows for that location's alert types. The page
 * reads the alert list from a Hilt view model, keeps at most one card expanded, and forwards
 * switch changes to the view model. Its use case is synchronized when the screen pauses or leaves
 * composition. The detail list only renders, and every change goes back through the callbacks it
 * receives.
 */
package com.cylara.news.ui.weather.alerts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.cylara.news.model.room.isTwcLocation1
import com.cylara.news.ui.TitleBar
import com.cylara.news.ui.compose.NBCBasicHorizontalDivider
import com.cylara.news.ui.compose.nbculSwitchDefaults
import com.cylara.news.ui.compose.theme.caption
import com.cylara.news.ui.compose.theme.heading3
import com.cylara.news.ui.locations.GpsPermissionState
import com.cylara.news.ui.locations.SavedLocationsCard
import com.cylara.news.ui.locations.SetAlerts
import com.cylara.news.ui.weather.usecase.data.LocationAlert
import com.nbcuni.telemundostation.tlmd48.R

@Composable
fun WeatherAlertsSettingsDetail(
    alerts: List<LocationAlert>?,
    expandClick: (LocationAlert, Boolean) -> Unit,
    gpsPermissionState : GpsPermissionState,
    onCheckChanged: (LocationAlert, SetAlerts) -> Unit
) {
    // A null list renders nothing at all, while an empty list renders an empty LazyColumn.
    alerts?.let { alertsList ->

        val locationPermissionEnabled = gpsPermissionState.hasLocationPermission

        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            contentPadding = PaddingValues(16.dp),
        ) {
            items(alertsList.size) { index ->

                val alert: LocationAlert = alertsList[index]

                val permissionState = mutableStateOf(false)

                // The card's toggle shows as on when at least one of the location's alert types is
                // enabled. Toggling it only reports the requested expansion through expandClick.
                SavedLocationsCard(
                    modifier = Modifier,
                    location = alert.location,
                    isLocationPermissionEnable = permissionState,
                    gpsPermissionState = gpsPermissionState,
                    isExpanded = alert.expanded,
                    onToggle = { it -> expandClick.invoke(alert, it) },
                    isToggleOn = alert.alerts.any { it.enabled },
                    content = {

                        // The current location's alerts are only shown once location permission is granted
                        if(!alert.location.isTwcLocation1() || locationPermissionEnabled.value) {
                            AlertView(
                                alert = alert,
                                onCheckChanged = remember(onCheckChanged) {
                                    { location: LocationAlert, item: SetAlerts -> onCheckChanged(location, item) }
                                }
                            )
                        }
                    }
                )
            }
        }
    }
}

@Composable
fun WeatherAlertsSettingsPage(
    viewModel: WeatherAlertsViewModel,
    showBackButton: Boolean,
    gpsPermissionState: GpsPermissionState,
    onBackClicked: () -> Unit
) {
    // The alerts shown and edited below all come from this Hilt-provided instance.
    val alertViewModel: WeatherAlertsViewModel = hiltViewModel()
    // onPauseOrDispose runs when the lifecycle drops below resumed or the effect leaves
    // composition, so edits are synchronized as the user leaves the screen.
    LifecycleResumeEffect(Unit) {
        onPauseOrDispose {
            alertViewModel.weatherAlertUseCase.synchronize()
        }
    }
    Column(modifier = Modifier.systemBarsPadding()) {
        TitleBar(
            showBackButton = showBackButton,
            onBackClicked = onBackClicked,
            title = stringResource(id = R.string.manage_weather_alerts)
        )
        // Expansion is exclusive. Every entry is first collapsed, then the toggled entry, found by
        // indexOf, is replaced with a copy whose expanded flag holds the new toggle value. If the
        // alert is not in the list, every card is left collapsed.
        WeatherAlertsSettingsDetail(
            gpsPermissionState = gpsPermissionState,
            alerts = alertViewModel.alerts,
            expandClick = { alert, isToggleOn ->
                alert.expanded = isToggleOn
                val alerts = alertViewModel.alerts
                alerts.forEach { it.expanded = false }
                val index = alerts.indexOf(alert)
                if (index != -1) {
                    // The fresh updated timestamp makes the replacement differ from the old entry
                    // even where the expanded flag already matches.
                    alerts[index] =
                        alert.copy(updated = System.currentTimeMillis(), expanded = isToggleOn)
                }
            },
            onCheckChanged = { alert, item ->
                alertViewModel.updateAlertState(alert, item)
            }
        )
    }
}

@Composable
fun AlertView(
    alert: LocationAlert,
    onCheckChanged: (LocationAlert, SetAlerts) -> Unit
) {

    // The divider separates the card header from the alert rows below it.
    NBCBasicHorizontalDivider()

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        contentPadding = PaddingValues(16.dp),
    ) {
        items(alert.alerts.size) { index ->
            val item = alert.alerts[index]
            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The weights split each row 80/20 between the text and the switch.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .weight(0.8f)
                ) {
                    // A custom titleStr takes priority over the resource ids, and descripStr must
                    // then be non-null or !! throws. Otherwise both strings are loaded from
                    // resources.
                    val (title, description) = (item.titleStr?.let { it to item.descripStr!! })
                        ?: (stringResource(item.title) to stringResource(item.description))
                    Text(title, style = MaterialTheme.typography.heading3)
                    Text(
                        description,
                        style = MaterialTheme.typography.caption,
                        color = MaterialTheme.colorScheme.secondary
                    )
                }
                // The new checked value is ignored. The callback receives the alert and item as
                // they stand, and the view model works out the new state.
                Switch(
                    checked = item.enabled,
                    onCheckedChange = {
                        onCheckChanged(alert, item)
                    },
                    modifier = Modifier.weight(0.2f),
                    colors = nbculSwitchDefaults()
                )
            }
        }
    }
}

@Preview
@Composable
private fun PreviewSavedLocation() {
    // With an empty list and a permission state built from the preview context, this renders only
    // an empty list.
    WeatherAlertsSettingsDetail(
        alerts = emptyList(),
        expandClick = { _, _ -> },
        gpsPermissionState = GpsPermissionState(LocalContext.current),
        onCheckChanged = { _, _ -> }
    )
}
