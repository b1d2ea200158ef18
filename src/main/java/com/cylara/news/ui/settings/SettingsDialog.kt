/*
 * Renders the weather settings dialog, using two panes on tablets and a single pane on phones.
 * SettingsDialog sets the view model's initialized flag from the navigation argument and passes
 * any parsed page to the model. SettingsDialogInternal then collects the menu list as state and
 * treats the entry flagged selected as the current page. DualScreen shows the menu beside the
 * selected detail, while SingleScreen shows either a detail or the menu. Menu picks go back
 * through onMenuSelect to model.goTo, and a null pick closes the dialog or returns to the menu.
 */
package com.cylara.news.ui.settings

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.WeatherActionName
import com.cylara.news.utils.MarketUtils
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.cylara.news.weather.WeatherScope
import com.cylara.news.weather.navigation.WeatherSettingsDetail
import com.nbcuni.telemundostation.tlmd48.R

/**
 * Holds no state of its own: a non-null pick from the menu goes to onMenuSelect, a null pick
 * becomes a close request, and the right pane stays empty until item carries a detail.
 */
@Composable
fun DualScreen(
    menuListItems: List<SettingsMenuListItem>,
    item: SettingsMenuListItem?,
    showSettingsIcon: Boolean,
    onSkipToForecast: () -> Unit,
    onClose: () -> Unit,
    hideNewBadge: Boolean,
    onMenuSelect: (SettingsMenuListItem?) -> Unit
){
    val orientation = LocalConfiguration.current.orientation

    // The fixed size is 855 by 638 dp in landscape and 705 by 810 dp otherwise, so the dialog
    // keeps a set footprint instead of filling the window.
    Row(
        modifier = if (orientation == Configuration.ORIENTATION_LANDSCAPE) Modifier.size(855.dp, 638.dp) else Modifier.size(705.dp, 810.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weights 0.4 and 0.6 split the width left after the divider, so in landscape the menu
        // gets about 0.4 of 854 dp, roughly 342 dp.
        Box(Modifier.background(colorResource(id = R.color.greyscale001)).fillMaxSize().weight(.4f).padding(start = 16.dp, top = 16.dp)) {
            SettingsMenu(menuListItems, true, showSettingsIcon, hideNewBadge) {

                if (it != null) {
                    onMenuSelect(it)
                } else {
                    onClose()
                }
            }
        }

        VerticalDivider(color = colorResource(id = R.color.greyscale003))

        val setting = item?.detail



        Box(Modifier.background(colorResource(id = R.color.greyscale001)).weight(.6f).fillMaxHeight()) {
            if(setting != null) {
                // The back button is hidden because the menu stays visible beside the detail.
                SettingsDetail(
                    null, setting,
                    showBackButton = false, onSkipToForecast,
                    onClose = { onClose() }
                )
            }
        }
    }
}


/**
 * When currentPage is given, it must be the exact name of a WeatherSettingsDetail constant,
 * because valueOf throws IllegalArgumentException for any other string.
 */
@Composable
fun SettingsDialog(
    model: SettingsViewModel = hiltViewModel(),
    currentPage: String?,
    onSkipToForecast: () -> Unit,
    onClose: () -> Unit
) {
    // The phone path reads this flag: when the dialog was opened on a specific page, a null
    // selection closes it instead of returning to the menu.
    model.initialized = currentPage != null

    val detail = currentPage?.let { WeatherSettingsDetail.valueOf(it) }

    // This runs on every recomposition of SettingsDialog, not only on the first one.
    detail?.let { model.processNavigationArguments(it) }

    SettingsDialogInternal(model, onSkipToForecast, onClose)
}

/**
 * weatherViewModel is scoped to the back stack entry of WeatherScope's tab, so it is the instance
 * held by that entry and not a new one per dialog.
 */
@Composable
fun SettingsDialogInternal(
    model: SettingsViewModel,
    onSkipToForecast: () -> Unit,
    onClose: () -> Unit,
    weatherViewModel: ComposeWeatherViewModel = hiltViewModel(WeatherScope.scope.navController.getBackStackEntry(WeatherScope.scope.tabId))
) {
    val selectedMenuFlow by model.selectedMenuFlow.collectAsStateWithLifecycle()
    val locationAlertsEnabled: Boolean? by weatherViewModel.alertsEnabled.observeAsState()


    // The first entry flagged selected becomes the current page, and null means no page is chosen
    // and the menu is showing.
    val selected = selectedMenuFlow.firstOrNull {
        it.selected
    }


    Surface(
        modifier = Modifier.wrapContentSize(),
        shape = RoundedCornerShape(10.dp),
    ) {
        if (MarketUtils.isTabletDevice()) {
            // On tablets the detail pane should not be empty, so a missing selection is replaced
            // with Units. The list must contain a Units entry, because first throws
            // NoSuchElementException otherwise.
            if(selected == null) {
                // Default to the Units page when nothing is selected yet
                val set = selectedMenuFlow.first{ it.detail == WeatherSettingsDetail.Units }
                model.goTo(set)
            }

            BackHandler(enabled = false) {
                onClose()
            }

            DualScreen(
                menuListItems = selectedMenuFlow,
                item = selected,
                showSettingsIcon = model.info.isEnabled,
                onSkipToForecast = onSkipToForecast,
                onClose = {
                    if (selected != null && selected.title == R.string.locations) {
                        // Closing while the Locations page is open is tracked as the location
                        // drop-down close action before the dialog closes.
                        model.analyticsManager.trackWeatherAction(ActionModule.LOCATION_DROP_DOWN, WeatherActionName.CLOSE)
                    }
                    onClose()
                },
                hideNewBadge = locationAlertsEnabled!!,
                onMenuSelect = {
                    model.goTo(it)
                }
                 )
        } else {
            SingleScreen(
                menuListItems = selectedMenuFlow,
                item = selected,
                showSettingsIcon = model.info.isEnabled,
                onSkipToForecast = onSkipToForecast,
                hideNewBadge = locationAlertsEnabled!!,
                onClose = { onClose() },
                onMenuSelect = {
                    if (model.initialized && it == null) {
                        onClose()
                    } else {
                        // Choosing the onboarding page while location alerts are off marks
                        // onboarding as completed before navigating there.
                        if (it?.detail == WeatherSettingsDetail.WeatherOnboarding && !locationAlertsEnabled!!) {
                            model.onboardingCompleted()
                        }
                        model.goTo(it)
                    }
                }
            )
        }
    }
}


/**
 * Only one view shows at a time: any of the five listed details fills the column, and every other
 * value, including null, shows the menu.
 */
@Composable
fun SingleScreen(
    menuListItems: List<SettingsMenuListItem>,
    item: SettingsMenuListItem?,
    showSettingsIcon: Boolean,
    onSkipToForecast: () -> Unit,
    hideNewBadge: Boolean,
    onClose: () -> Unit,
    onMenuSelect: (SettingsMenuListItem?) -> Unit
){
    val setting = item?.detail


    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.greyscale001))
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {


        when (setting) {
            WeatherSettingsDetail.Reorder,
            WeatherSettingsDetail.Alerts,
            WeatherSettingsDetail.Units,
            WeatherSettingsDetail.WeatherOnboarding,
            WeatherSettingsDetail.Locations -> { //Single Screen detail
                BackHandler(enabled = false) {
                    onMenuSelect(null)
                }

                // Closing a detail sends null to onMenuSelect instead of calling onClose. The
                // caller then decides whether to return to the menu or dismiss the dialog.
                SettingsDetail(
                    null, setting,
                    onSkipToForecast = onSkipToForecast,
                    onClose = {
                        onMenuSelect(null)
                    }
                )
            }

            else -> {
                BackHandler(enabled = false) {
                    onClose()
                }

                Box(Modifier.padding(16.dp)) {
                    // The second argument is false here, while DualScreen passes true.
                    SettingsMenu(menuListItems, false, showSettingsIcon, hideNewBadge) {

                        if (it != null) {
                            onMenuSelect(it)
                        } else {
                            onClose()
                        }
                    }
                }
            }
        }
    }
}
@Composable
@Preview
fun PreviewSettingsMobile() {
    // Passing null as the item makes the preview render the menu branch.
    SingleScreen(getSettingMenuItems(), null, true, {}, true, {}, {})
}

@Composable
@Preview
fun PreviewSettingsTablet() {
    // The first menu item is preselected, so the detail pane has content whenever that item
    // carries a detail.
    DualScreen(
        getSettingMenuItems(),
        getSettingMenuItems()[0],
        showSettingsIcon = true,
        onSkipToForecast = {},
        onClose = {},
        hideNewBadge = false,
        onMenuSelect = {}
    )
}
