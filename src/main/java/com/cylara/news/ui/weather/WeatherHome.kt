/*
 * Builds the weather home screen: a scaffold whose top bar holds the station icon, the current
 * location, a settings button, an optional loading bar and a row of sub-tab pills. weatherHome
 * gets its location, hourly and map view models from the weather graph's back stack entry and
 * passes the selected tab name down to topBar. Tab changes come back through a callback that
 * updates the saved selection and informs the weather view model. While in composition,
 * weatherHome also collects navigation events, handing some routes to the caller and navigating
 * the rest with the local nav controller.
 */
package com.cylara.news.ui.weather

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Tab
import androidx.compose.runtime.State
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.cylara.news.ui.compose.asPillBackground
import com.cylara.news.ui.compose.text.heading4
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.asLiveData
import coil.compose.AsyncImage
import com.cylara.news.model.room.isTwcLocation1
import com.cylara.news.network.model.config.TabBarItem
import com.cylara.news.ui.compose.theme.heading3
import com.cylara.news.ui.LocalNavController
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.viewmodel.MapViewModel
import com.cylara.news.weather.HourlyViewModel
import com.cylara.news.weather.WeatherScope
import com.cylara.news.weather.navigation.WeatherNavRoute
import com.nbcuni.telemundostation.tlmd48.R
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Composable
fun weatherHome(
    weatherViewModelParam: ComposeWeatherViewModel,
    locationViewModelParam: LocationViewModel,
    hourlyViewModelParam: HourlyViewModel,
    mapViewModelParam: MapViewModel,
    tabBarItem: TabBarItem,
    fragment: Fragment,
    selectedTabNameStr: String,
    onRoute: (WeatherNavRoute) -> Unit
) {
    // View models are scoped to the weather graph's back stack entry
    val tabId = WeatherScope.scope.tabId
    // getBackStackEntry throws IllegalArgumentException if the tab's entry is not on this
    // controller's back stack, so the weather graph must already be entered before this composes.
    val navBackStackEntry = WeatherScope.scope.navController.getBackStackEntry(tabId)
    // Resolving against one shared entry returns the same instances that topBar's default
    // weatherViewModel lookup and WeatherHomeContent see, so state such as loading and location
    // stays consistent across the screen.
    val locationViewModel: LocationViewModel = hiltViewModel(navBackStackEntry)

    val hourlyViewModel: HourlyViewModel = hiltViewModel(navBackStackEntry)

    val mapViewModel: MapViewModel = hiltViewModel(navBackStackEntry)

    val navController = LocalNavController.current

    val subTabItems = tabBarItem.topNav

    // rememberSaveable keeps the selection across recomposition and configuration changes;
    // selectedTabNameStr is read only when the state is first created, so a later different
    // argument does not reset it.
    val selectedTabName = rememberSaveable {
        mutableStateOf(selectedTabNameStr)
    }
    val coroutineScope = rememberCoroutineScope()

    val scrollState = rememberScrollState()
    val loading = mapViewModel.isLoading.observeAsState()
    val alerts = weatherViewModelParam.alertsEnabled.observeAsState()

    // Keying on Unit starts one collector when the screen enters composition and cancels it in
    // onDispose, so events are neither collected twice nor acted on after the screen leaves.
    DisposableEffect(Unit) {
        // The flag drops events while one is being acted on. Caller routes clear it right after
        // onRoute, so the next event is processed; routes navigated inside the graph leave it set,
        // so later events in this effect are skipped.
        var handled = false
        val observeRoutesJob = coroutineScope.launch {
            weatherViewModelParam.navigationEventsView.collectLatest { route ->
                if (!handled) {
                    handled = true

                    // These routes are handed to the caller; the rest navigate within this graph
                    val appNavigate = route is WeatherNavRoute.TenDay ||
                            route is WeatherNavRoute.Settings ||
                            route is WeatherNavRoute.SaveLocation

                    if (appNavigate) {
                        onRoute(route)
                        handled = false
                    } else {
                        // A route with a null routePath navigates nowhere and still leaves the
                        // flag set.
                        route.routePath?.let { navController.navigate(it) }
                    }
                }
            }
        }

        onDispose {
            observeRoutesJob.cancel()
        }
    }

    // Passing the tab state object, not its value, into WeatherHomeContent lets the content read
    // the current selection after every tab change.
    Scaffold(
        topBar = {
            topBar(
                selectedTabName = selectedTabName.value,
                locationViewModel = locationViewModel,
                tabs = subTabItems?.map { topNavItem -> topNavItem.title },
                isLoading = loading,
                onTabChange = {
                    selectedTabName.value = it
                    weatherViewModelParam.navTabSelected(it, subTabItems)
                },
                alertEnabled = alerts
            )
        },
        content = WeatherHomeContent(
            selectedTabName, locationViewModel, weatherViewModelParam, scrollState, hourlyViewModel, mapViewModel, fragment
        )::invoke
    )
}

@Composable
fun locationWidget(locationViewModel: LocationViewModel, handleLocationTap: () -> Unit) {
    // The same 16dp size is used for both the location icon and the carrot, so the row stays
    // balanced.
    val carrotWidth = 16.dp
    val carrotRight = R.drawable.ic_carrot_right
    val currentLocation = R.drawable.location_current
    val location = R.drawable.location_other

    val locationData = locationViewModel.weatherRepository.locationFlowView
        .asLiveData()
        .observeAsState(null)
    // Nothing is drawn until the first location arrives, because the observed state starts at
    // null.
    locationData.value?.let { it ->
        Row(
            modifier = Modifier
                .wrapContentWidth(Alignment.End)
                .clickable { handleLocationTap() },
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The current-location drawable is chosen when isTwcLocation1() is true; any other
            // location gets the generic one.
            Image(
                painter = painterResource(id = if (it.isTwcLocation1()) currentLocation else location),
                contentDescription = "",
                modifier = Modifier.size(carrotWidth)
            )
            // weight with fill = false lets a long name shrink and ellipsize on one line while a
            // short name takes only its own width, keeping the carrot directly after the text.
            Text(
                text = it.name,
                modifier = Modifier
                    .padding(start = 4.dp, end = 6.dp)
                    .weight(
                        weight = 1f,
                        fill = false
                    ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.heading3
            )

            Image(
                painter = painterResource(id = carrotRight),
                contentDescription = "",
                modifier = Modifier
                    .size(carrotWidth)
                    .rotate(90f)
            )
        }
    }
}

@Composable
fun stationWeatherIcon(weatherViewModelParam: ComposeWeatherViewModel) {
    val isDark = isSystemInDarkTheme()
    val mode = if (isDark) "dark" else "light"
    // The id is lowercased with the device's default locale before it goes into the URL.
    val adobeIdLower = weatherViewModelParam.configUtils.getAdobeId().lowercase(Locale.getDefault())
    val imageUrlFormat = weatherViewModelParam.configUtils.getConfig().configurations?.assets?.assetUrlFormat
    // The format's two positional slots take the lowercased id first and the mode second; for
    // example, a format of "%s_%s.png" with id "abc" in dark theme gives "abc_dark.png". The
    // placeholder is shown while the image loads.
    val iconURL = String.format(imageUrlFormat ?:"", adobeIdLower, mode)
    AsyncImage(
        model = iconURL,
        contentDescription = "",
        modifier = Modifier
            .height(29.dp),
        alignment = Alignment.CenterStart,
        contentScale = ContentScale.Inside,
        placeholder = painterResource(id = R.drawable.placeholder),
    )
}

/**
 * Draws the header. weatherViewModel defaults to the instance scoped to the weather graph's entry,
 * so callers normally omit it.
 */
@Composable
fun topBar(
    selectedTabName: String,
    locationViewModel: LocationViewModel,
    tabs: List<String?>?,
    isLoading: State<Boolean?>,
    onTabChange: (String) -> Unit,
    alertEnabled: State<Boolean?>,
    weatherViewModel: ComposeWeatherViewModel = hiltViewModel(
        WeatherScope.scope.navController.getBackStackEntry(WeatherScope.scope.tabId)
    )
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.greyscale001))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            stationWeatherIcon(weatherViewModel)
            // The weighted spacer takes all free width, pushing the location widget and settings
            // button to the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            locationWidget(locationViewModel, OpenLocationsAction(weatherViewModel))
            Image(
                painter = painterResource(id = R.drawable.ic_settings),
                contentDescription = stringResource(R.string.settings),
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(24.dp)
                    .clickable(onClick = OpenSettingsAction(weatherViewModel))
            )
        }
        // The map reports loading while it has nothing to show yet.
        if (isLoading.value == true) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
        // A tab bar item without sub tabs draws no tab row.
        if ((tabs?.size ?: 0) > 1) {
            Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                // The size check counts null titles, but only non-null ones become pills. Matching
                // ignores case, so a selectedTabName of "hourly" selects the "Hourly" tab, which
                // is labelled "HOURLY"; Locale.ROOT keeps that uppercasing the same on every
                // device locale.
                tabs?.filterNotNull()?.forEach { tab ->
                    val selected = tab.equals(selectedTabName, ignoreCase = true)
                    Tab(
                        selected = selected,
                        onClick = { onTabChange(tab) },
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .asPillBackground(selected)
                            .height(34.dp),
                        text = { heading4(text = tab.uppercase(Locale.ROOT)) }
                    )
                }
            }
        }
    }
}
