/*
 * Builds the weather locations screen: it reads saved and recent locations from the DAO and search
 * results from LocationViewModel, merges saved and recent entries into one header-led list, and
 * hands that list and a set of callbacks to LocationListing. LocationListing switches between
 * search mode, where typed queries feed the view model and a tapped result opens the save route,
 * and list mode, which shows the merged list. Screen-level flags for edit mode, search mode and
 * the two dialogs live in LocationPage and are passed down as MutableState, so child composables
 * change them in place.
 */
package com.cylara.news.ui.locations

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.model.room.Location
import com.cylara.news.network.model.WeatherLocation
import com.cylara.news.ui.ConfirmationDialog
import com.cylara.news.ui.TitleBar
import com.cylara.news.ui.weather.alerts.WeatherAlertsViewModel
import com.cylara.news.utils.MarketUtils
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.weather.WeatherScope
import com.cylara.news.weather.navigation.WeatherNavRoute
import com.nbcuni.telemundostation.tlmd48.R
import timber.log.Timber

@Composable
fun LocationPage(
    isRefreshGranted: Boolean,
    gpsPermissionState: GpsPermissionState,
    onBack: () -> Unit,
    onSkipToForecast: () -> Unit
) {

    // Kept with rememberSaveable so edit mode survives configuration changes; it also decides
    // below whether recent locations are listed.
    val inEditMode = rememberSaveable { mutableStateOf(false) }

    // All three view models are resolved against the back stack entry for WeatherScope.scope.tabId
    // rather than this destination, so any screen resolving that same entry gets the same
    // instances.
    val model = hiltViewModel<ComposeWeatherViewModel>(
        WeatherScope.scope.navController.getBackStackEntry(WeatherScope.scope.tabId)
    )
    val locationsViewModel = hiltViewModel<LocationViewModel>(
        WeatherScope.scope.navController.getBackStackEntry(WeatherScope.scope.tabId)
    )
    val alertsViewModel = hiltViewModel<WeatherAlertsViewModel>(
        WeatherScope.scope.navController.getBackStackEntry(WeatherScope.scope.tabId)
    )

    // Holds null until the search LiveData first emits, which SearchResult treats as nothing to
    // show.
    val searchContentState = locationsViewModel.searchResults.observeAsState()

    val searchMode = rememberSaveable { mutableStateOf(false) }

    val savedLocations = locationsViewModel.locationDao.observeSavedLocations().observeAsState()
    val recentLocations = locationsViewModel.locationDao.observeRecentLocations().observeAsState()
    val showDeleteConfirmation = rememberSaveable { mutableStateOf(false) }
    val showMaxCountAlert = rememberSaveable { mutableStateOf(false) }
    // Holds the location the remove callback chose; it starts as an empty-named Location and is
    // overwritten before the delete dialog can open.
    val locationDelete: MutableState<Location> = rememberSaveable {
        mutableStateOf(Location("", 0, 0.0, 0.0, "",
        "","", "",
            false, false, true, false, true,
            true, System.currentTimeMillis().toString(), 0L)
    )}

    val savedLocationBanner = SavedRecentLocation(true, true, R.string.save_locations, null)
    val recentLocationsBanner = SavedRecentLocation(true, false, R.string.recents, null)
    // The list instance is remembered, but its contents are cleared and rebuilt on every
    // recomposition from the current DAO values.
    val locationList = remember { mutableStateListOf<SavedRecentLocation>()}

    // Without this clear, each recomposition would append duplicate entries. Example: 2 saved and
    // 1 recent, not editing, gives [saved header, s0, s1, recents header, r0], five entries; in
    // edit mode it gives three.
    locationList.clear()

    savedLocations.value?.forEachIndexed { index, location ->
        if (index == 0) {
            locationList.add(savedLocationBanner)
        }
        locationList.add(SavedRecentLocation(location, true))
    }

    // Recent locations are hidden while editing
    if (!inEditMode.value) {
        recentLocations.value?.forEachIndexed { index, location ->
            if (index == 0) {
                locationList.add(recentLocationsBanner)
            }
            locationList.add(SavedRecentLocation(location, false))
        }
    }

    // The alert subscription is synchronized each time the screen pauses or leaves composition,
    // not on resume.
    LifecycleResumeEffect(Unit) {
        onPauseOrDispose {
            Timber.d("Calling updateAlertSubscription()")
            alertsViewModel.weatherAlertUseCase.synchronize()
        }
    }

    // Search results are carried into WeatherLocation with placeId in description, name in
    // subDescription, postalCode in timezone and countryCode in locationId; the click handler at
    // 246 reads those same slots back in the same order. The lambdas that follow match
    // LocationListing's parameters by position.
    LocationListing(recentLocations.value,searchContentState.value?.map { WeatherLocation(description = it.placeId, subDescription = it.name, timezone = it.postalCode, locationId = it.countryCode, state = it.state, latitude = it.latitude, longitude = it.longitude, displayName = it.getDisplayName()) }, searchMode, inEditMode, isRefreshGranted, gpsPermissionState,
        onBack,
        { query ->
            locationsViewModel.getLocationSearchResults(query)
        },
        {
            locationsViewModel.clearRecentLocations()
        }, {
            locationsViewModel.trackLocationAction("EDIT")
        }, { location ->
            locationsViewModel.analyticsManager.trackModuleAction(ActionModule.LOCATION_DROP_DOWN, "SAVED_LOCATION")
            // This location can only be selected while it is available
            if (location.placeId == "TwcLocation 1") {
                // A disabled location with this placeId is not selected, yet onSkipToForecast
                // still runs below in every case.
                if (location.isEnabled) {
                    locationsViewModel.updateSelectedLocation(location)
                }
            } else {
                locationsViewModel.updateSelectedLocation(location)
            }
            onSkipToForecast()
        }, { loc, mine ->
            if ((savedLocations.value?.size ?: 0) >= MAX_SAVED_LOCATIONS && !mine) {
                showMaxCountAlert.value = true
            } else {
                model.navigateTo(WeatherNavRoute.SaveLocation(loc))
            }
        },
        { loc ->
            locationDelete.value = loc
            // The location is stored first so the dialog text and the later delete both use it.
            showDeleteConfirmation.value = true
        }, { list ->
            locationsViewModel.updateLocations(ArrayList(list))
        }, {enabled ->
            if (enabled) {
                // A false focus change is ignored; search mode is left only through the title bar
                // back action.
                searchMode.value = true
                locationsViewModel.trackLocationAction("CLICK")
            }
        },
        locationList )

    if (showMaxCountAlert.value) {
        // Both callbacks only close the dialog.
        ConfirmationDialog(
            stringResource(R.string.max_save_locations_title),
            stringResource(R.string.max_save_locations_desc),
            stringResource(R.string.max_save_locations_ok),
        onConfirm = {
           showMaxCountAlert.value = false
        },
            onDismiss =
        {
            showMaxCountAlert.value = false
        })

    }

    if (showDeleteConfirmation.value) {
        // The first callback only closes the dialog; the second closes it and then deletes the
        // stored location.
        ConfirmationDialog(
            stringResource(R.string.remove_location),
        stringResource(R.string.remove_location_message, locationDelete.value.getDisplayName()),
        stringResource(R.string.confirm),
        stringResource(R.string.dismiss),
        {
            showDeleteConfirmation.value = false
        },
        {
            showDeleteConfirmation.value = false
            locationsViewModel.deleteLocation(locationDelete.value)
        })

   }

}

/**
 * Lays out the title bar, search field and divider, then shows either search results or the saved
 * and recent list, depending on searchMode.
 */
@Composable
private fun LocationListing(
    recentLocations: List<Location>?,
    searchResults: List<WeatherLocation>?,
    searchMode: MutableState<Boolean>,
    inEditMode: MutableState<Boolean>,
    isRefreshGranted: Boolean,
    gpsPermissionState: GpsPermissionState,
    onBack: () -> Unit,
    onSearchChange: (String) -> Unit,
    onClearRecent: () -> Unit,
    onEdit: () -> Unit,
    selectLocation: (Location) -> Unit,
    saveLocation: (Location, Boolean) -> Unit,
    removeLocation: (Location) -> Unit,
    updateLocations: (List<Location>) -> Unit,
    onSearchFocusChange: (Boolean) -> Unit,
    locationList: SnapshotStateList<SavedRecentLocation>?
) {

    val focusManager    = LocalFocusManager.current
    val requester       = remember { FocusRequester() }

    Column(modifier = Modifier
        .systemBarsPadding(),
        verticalArrangement = Arrangement.Top)
    {

        // The first argument is true when refresh is granted, or on a tablet while searching.
        TitleBar(isRefreshGranted || (MarketUtils.isTabletDevice() && searchMode.value), {
            // In search mode, back leaves search and force-clears focus instead of leaving the
            // screen.
            if (searchMode.value) {
                searchMode.value = false
                focusManager.clearFocus(true)
            } else {
                onBack.invoke()
            }

        }, stringResource(R.string.locations) )

        val searchEnable = searchMode.value

        SearchView(Modifier.focusRequester(requester), { onSearchFocusChange(it)
         }, searchEnable, onSearchChange,
                   inEditMode)
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            color = colorResource(R.color.greyscale002)
        )


        // Focus is requested once when search mode starts and again on every resume while still
        // searching, so the field regains focus after the app returns.
        if (searchMode.value) {
            LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
                
                if (searchMode.value) {
                  requester.requestFocus()
                }
                
            }
            LaunchedEffect(Unit){
                requester.requestFocus()


            }
            // Null fields become empty strings or 0.0. The new Location gets id -1, the "recent"
            // marker and the current time, then is passed with mine as true, which opens the save
            // route without the saved-count check.
            SearchResult(searchResults) { location ->
                val description = location.description ?: ""
                val subDescription = location.subDescription ?: ""
                val latitude = location.latitude ?: 0.0
                val longitude = location.longitude ?: 0.0
                val timezone = location.timezone ?: ""
                val locationId = location.locationId ?: ""
                val state = location.state ?: ""
                val currentTimeMillis = System.currentTimeMillis()
                val location = Location(description, -1, latitude, longitude, subDescription,
                    timezone, locationId, state, false, false, false, false, true, true,
                    "recent", currentTimeMillis)
                saveLocation(location, true)



            }

        } else {
            // Receives both the mapped recent list and the merged list built by LocationPage; the
            // previews pass null here, so this branch renders nothing there.
            if (locationList != null) {
                LocationList(
                    recentLocations?.map { SavedRecentLocation(it, false) },
                    inEditMode,
                    gpsPermissionState,
                    updateLocations,
                    selectLocation,
                    removeLocation,
                    saveLocation,
                    onClearRecent,
                    onEdit,
                    locationList
                )
            }

        }
   }



}

@Composable
fun SearchResult(
    locations: List<WeatherLocation>?,
    onLocationClick: (WeatherLocation) -> Unit
    ) {
    // Null means no search has produced results yet, so nothing is drawn; an empty list shows the
    // no-result view instead.
    if (locations == null) {
        return
    }
    
    if (locations.isEmpty()) {
            ShowNoResult()
        } else { 
            ShowSearchResult(onLocationClick, locations)
        }

}





@Preview
@Composable
fun PreviewEmptySearchLocation() {
    // By position, enabled becomes searchMode and searchStateValue becomes inEditMode, so this
    // preview renders the search branch.
    val enabled = remember { mutableStateOf(true) }
    val searchStateValue = remember { mutableStateOf(true) }

    LocationListing(
        null ,
        listOf<WeatherLocation>(),
        enabled,
        searchStateValue,
        true,
        GpsPermissionState(LocalContext.current),
        {  },
        {  },
        {  },
        {  },
           {  },
            { _, _ -> },
        {  },
        {  },
         {  },
            null
            )
    }

@Preview
@Composable
fun PreviewSearchLocation(){
    val enabled = remember { mutableStateOf(true) }
    val searchStateValue = remember { mutableStateOf(true) }

    // Arguments match the preceding preview, so this one also renders the empty, no-result search
    // state.
    LocationListing(
        null,
        listOf<WeatherLocation>(),
        enabled,
        searchStateValue,
        true,
        GpsPermissionState(LocalContext.current),
        {  },
        {  },
        {  },
        {  },
        {  },
        { _, _ -> },
        {  },
        {  },
        {  },
        null
    )

}
