/*
 * Draws the radar tab: a map view with a legend, a location and full-screen button pair, layer
 * pills, a playback scrubber, an optional banner ad and a settings sheet, all driven by LiveData
 * from MapViewModel and RadarAdViewModel that is observed as Compose state. The map view arrives
 * through the ready callback and is kept in a state holder; a snapshotFlow on that holder calls
 * updateMapLocation, which swaps the marker held in a shared Ref and records the shown place as
 * the view model's current location. Full screen lives in the view model: MapButton and the back
 * handler toggle it, and each composition slides the activity's bottom navigation to match.
 * Tapping the location button sets a flag that composes the permission request; its result sets
 * isAnimating, which makes the GPS icon blink and repeats the request when the screen resumes.
 */
package com.cylara.news.ui.forecast

import android.app.Activity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.LifecycleEventEffect
import com.cylara.news.extension.findActivity
import com.cylara.news.model.room.Location
import com.cylara.news.ui.compose.BlinkingImage
import com.cylara.news.ui.locations.RequestLocationPermissions
import com.cylara.news.ui.radar.RadarBannerAd
import com.cylara.news.ui.radar.RadarScrubber
import com.cylara.news.ui.radar.TimeFrame
import com.cylara.news.ui.radar.settings.MapSettings
import com.cylara.news.ui.settings.SettingsViewModel
import com.cylara.news.ui.viewmodel.RadarAdViewModel
import com.cylara.news.utils.MarketUtils
import com.cylara.news.utils.addLocationMarker
import com.cylara.news.utils.mapTypeFromTitle
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.viewmodel.MapViewModel
import com.cylara.news.weather.WeatherScope
import com.cylara.news.weather.navigation.MapSettingsTab
import com.nbcuni.telemundostation.tlmd48.R
import com.weather.pangea.map.camera.CameraPosition
import com.wsi.mapsdk.map.WSIMapDelegate
import com.wsi.mapsdk.map.WSIMapView
import com.wsi.mapsdk.markers.WSIMarkerView
import kotlin.jvm.internal.Ref

@Composable
fun RadarScreen(
    locationViewModel: LocationViewModel,
    mapViewModel: MapViewModel = hiltViewModel(WeatherScope.scope.navController.getBackStackEntry(WeatherScope.scope.tabId)),
    radarAdViewModel: RadarAdViewModel = hiltViewModel(WeatherScope.scope.navController.getBackStackEntry(WeatherScope.scope.tabId)),
    settingsViewModel: com.cylara.news.ui.settings.SettingsViewModel =
        hiltViewModel(
            WeatherScope.scope.navController.getBackStackEntry(WeatherScope.scope.tabId),
        ),
) {
    // Passed to the map composable as its tagName.
    val tag = "RadarScreen"
    val activity = LocalContext.current.findActivity()
    val context = LocalContext.current
    val configuration = LocalConfiguration.current

    // Resolved during composition so the saved radar name below starts with the localized
    // current-location title.
    val currentLocationString = stringResource(R.string.current_local_radar_name)
    val liveRadarTitle = stringResource(R.string.live_radar)

    // Marker and location shared with the map callbacks
    // The Ref is remembered and starts empty, so a marker stored by the map callbacks is seen by
    // the remembered lambdas below and by later recompositions alike.
    val selectedMarker = remember { Ref.ObjectRef<WSIMarkerView?>() }
    // Same pattern as the marker: callbacks created inside remember and later recompositions
    // share this one Ref instance.
    val selectedLocation = remember { Ref.ObjectRef<Location?>() }

    // State variables
    val wsiMapView = remember { mutableStateOf<WSIMapView?>(null) }
    // rememberSaveable keeps the first value across recreation, so later changes made through
    // MapPills survive rotation.
    val radarName = rememberSaveable { mutableStateOf<String?>(currentLocationString) }
    val showMapSettings = rememberSaveable { mutableStateOf(false) }
    // Starts on the first tab; the chip handler picks index 0 for the live radar chip and index 1
    // for any other chip.
    val selectedTab = rememberSaveable { mutableStateOf(MapSettingsTab.entries[0]) }

    // ViewModel states
    val colorScheme = mapViewModel.savedRadarType.observeAsState()
    val selectedOverlays = mapViewModel.selectedSet.observeAsState()
    val selectedLayer = mapViewModel.selectedLayerName.observeAsState()
    val availableLayers = mapViewModel.layerListData.observeAsState()
    val playbackSettings = mapViewModel.preferredMode.observeAsState()

    // Animation states
    val isPlaying = remember { mutableStateOf(false) }
    // Set from the loopTimes collector below each time the view model emits loop times.
    val showPlayer = remember { mutableStateOf(false) }
    val hasCenteredUserLocation = remember { mutableStateOf(false) }
    // Holds BOTH until the raster layer's loop mode effect further down replaces it.
    val selectedTimeFrame = remember { mutableStateOf(TimeFrame.BOTH) }

    // Radar timeline data
    val timelineSamples = mapViewModel.labels.observeAsState()
    val isFullScreen = mapViewModel.isFullScreen.observeAsState()
    val pastFrames = mapViewModel.supportedModes.observeAsState()

    val rasterLayerState = mapViewModel.rasterLayerInfo.observeAsState()
    val bannerAdState = radarAdViewModel.adVisible.observeAsState()
    // Set to trigger the location permission request
    val shouldRequestPermission = remember { mutableStateOf(false) }
    // Built on every composition, but the LaunchedEffect(Unit) that collects it starts only once,
    // so it collects the flow built in the first composition.
    val events = mapViewModel.loopTimes.asFlow()

    // Legend image for the selected layer and map style
    val legendIcon: Int? =
        wsiMapView.value?.let { mapView ->
            val layer = selectedLayer.value
            // Only the exact value "Light" selects the light legends; any other style, including
            // null, falls through to the dark set. For example, layer "TemperatureWater" with
            // "Light" yields ic_surface_temp_light. The whole value stays null until the map view
            // exists, so no legend is drawn before the map is ready.
            if (colorScheme.value == "Light") {
                when (layer) {
                    "Temperature", "TemperatureLand", "TemperatureWater" -> R.drawable.ic_surface_temp_light
                    "RoadWeather" -> R.drawable.ic_road_weather_light
                    "Radar", "RadarSmooth", "RadarOverSatellite", mapView.context.getString(R.string.live_radar) ->
                        R.drawable.ic_smart_radar_light
                    "Snowfall" -> R.drawable.ic_snow_fall_light
                    "WindSpeed" -> R.drawable.ic_wind_speed_light
                    else -> null
                }
            } else {
                when (layer) {
                    "Temperature", "TemperatureLand", "TemperatureWater" -> R.drawable.ic_surface_temp_dark
                    "RoadWeather" -> R.drawable.ic_road_weather_dark
                    "Radar", "RadarSmooth", "RadarOverSatellite", mapView.context.getString(R.string.live_radar) ->
                        R.drawable.ic_smart_radar_dark
                    "Snowfall" -> R.drawable.ic_snow_fall_dark
                    "WindSpeed" -> R.drawable.ic_wind_speed_dark
                    else -> null
                }
            }
        }

    // Read by MapButton to choose the GPS icon tint.
    val isCurrentLocation = rememberSaveable { mutableStateOf(false) }
    // Saved across recreation; it becomes true after an OK result from the location settings
    // launcher or a granted permission, and it both blinks the GPS icon and triggers the resume
    // re-check.
    val isAnimating = rememberSaveable { mutableStateOf(false) }

    // While full screen is exactly true, Back leaves full screen instead of leaving the screen;
    // null or false leaves the handler disabled.
    BackHandler(enabled = isFullScreen.value == true) {
        mapViewModel.setFullScreen(false)
    }

    // Remembered so the same delegate instance is handed to the disposable effect on every
    // composition.
    val wsiMapDelegate =
        remember {
            object : WSIMapDelegate {
            }
        }

    // Keyed on Unit, so only the effect object from the first composition runs, and it is disposed
    // when the screen leaves composition; the extra remembered Boolean? state starts as null.
    DisposableEffect(Unit, RadarScreenDisposableEffect(mapViewModel, wsiMapDelegate, activity, remember { mutableStateOf<Boolean?>(null) }))

    // Launcher to handle the location is disabled dialog
    val intentSenderRequest =
        rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            isAnimating.value = result.resultCode == Activity.RESULT_OK
        }

    LaunchedEffect(Unit) {
        // Runs for as long as the screen stays composed and is cancelled when it leaves.
        collectRadarToggles(settingsViewModel, mapViewModel)
    }

    LaunchedEffect(Unit) {
        events.collect {
            // The player is shown only if the map view already exists when loop times arrive;
            // emissions before that set it to false.
            showPlayer.value = wsiMapView.value != null
        }
    }

    // Move the map to the selected location once the map view is available
    LaunchedEffect(Unit) {
        // snapshotFlow emits the current value first, which is null before the map is ready, then
        // each new map view; updateMapLocation does nothing while the view or the selected
        // location is null.
        snapshotFlow { wsiMapView.value }.collect {
            // Camera moves are skipped while the location button is in its animating state.
            if (!isAnimating.value) {
                updateMapLocation(wsiMapView, selectedMarker, locationViewModel, selectedLocation.element)
            }
        }
    }

    val onMapReady =
        remember {
            // Remembered so one ready handler, holding the shared Refs and map state, serves every
            // recomposition; the map's onReadyListener forwards to it.
            RadarOnMapReady(mapViewModel, activity, selectedLocation, wsiMapView, selectedMarker, locationViewModel)
        }

    val cameraListener =
        remember {
            object : (CameraPosition) -> Unit {
                override fun invoke(position: CameraPosition) {
                    // True when the map exists and both place ids are equal; if neither a selected
                    // nor a current location is set, both sides are null and compare equal, so
                    // this is true as well.
                    isCurrentLocation.value =
                        wsiMapView.value != null &&
                        selectedLocation.element?.placeId == locationViewModel.currentLocation?.placeId
                }
            }
        }

    // Children draw in order, so the map is at the back, then the legend and the controls, and the
    // settings sheet, drawn last, is on top.
    Box(modifier = Modifier.fillMaxSize()) {
        // Hide the bottom navigation while the map is full screen
        activity?.findViewById<View>(R.id.bottomNavigation)?.let { bottomNavigationView ->
            val shouldBeHidden = isFullScreen.value == true
            // Moving the bar down by its own height places it fully below its resting position.
            val hiddenTranslationY =
                bottomNavigationView.height
                    .toFloat()
            val currentTranslationY = bottomNavigationView.y
            val targetTranslationY =
                if (shouldBeHidden) hiddenTranslationY else 0f
            // Starts an animation only when the view's y differs from the target, so
            // recompositions with an unchanged full-screen state do not restart it.
            if ((shouldBeHidden && currentTranslationY != hiddenTranslationY) || (!shouldBeHidden && currentTranslationY != 0f)) {
                // A 350 ms ease-in-out slide, either to the hidden offset or back to 0.
                bottomNavigationView.animate().translationY(targetTranslationY).setDuration(350).setInterpolator(
                    AccelerateDecelerateInterpolator(),
                ).start()
            }
        }

        // The map style comes from the saved color scheme title, and the layer and overlay states
        // are passed as State so the map can read their newest values.
        WsiMapViewComposable(
            mapType = mapTypeFromTitle(colorScheme.value),
            radars = mapViewModel.getRadarOptions(),
            layerName = selectedLayer,
            layerTransparency = null,
            geoLayerNames = selectedOverlays,
            onReadyListener = { onMapReady(it) },
            cameraListener = RadarCameraListener(wsiMapView, selectedLocation, locationViewModel, isCurrentLocation),
            tagName = tag,
        )

        // The legend is hidden while the settings sheet is open or when the selected layer has no
        // legend drawable.
        if (!showMapSettings.value && legendIcon != null) {
            Column(
                modifier =
                    Modifier.padding(
                        start = dimensionResource(id = R.dimen.radar_legend_start_padding),
                    ),
                verticalArrangement = Arrangement.Top,
            ) {
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.radar_legend_top_padding)))

                // weight(1f) makes the image fill the column height left between the top and
                // bottom spacers, and FillBounds stretches it to that box.
                Image(
                    painter = painterResource(id = legendIcon),
                    contentDescription = "",
                    modifier = Modifier.weight(1f),
                    contentScale = ContentScale.FillBounds,
                )

                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.radar_legend_bottom_padding)))
            }
        }
        // Stacks from the top down: map buttons, pills, scrubber, ad or gap, then bottom bar space
        // when not full screen.
        Column(
            modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
        ) {
            MapButton(
                modifier = Modifier.align(Alignment.End),
                enabled = isCurrentLocation.value,
                onCheckedChange = { isChecked ->
                    mapViewModel.setFullScreen(isChecked)
                },
                animate = isAnimating,
                checkedState = isFullScreen,
                onClick = {
                    if (wsiMapView.value != null) {
                        // Composing RequestLocationPermissions below depends on this flag, so a
                        // tap before the map exists does nothing.
                        shouldRequestPermission.value = true
                    }
                },
            )

            MapPills(
                selectedLayer = selectedLayer,
                radarName = radarName,
                selectedOverlays = selectedOverlays,
                isFullScreen = isFullScreen,
                onChipClick = { chipName ->
                    selectedTab.value = MapSettingsTab.entries[if (chipName == liveRadarTitle) 0 else 1]
                    showMapSettings.value = true
                },
            )

            // The scrubber is composed only after the view model has published raster layer info.
            rasterLayerState.value?.let { state ->
                // Match the time frame to the loop mode of the raster layer
                val pastFutureMode = state.loopTimes?.pastFutureMode
                // Reset only when the layer's loop mode changes, so a frame picked through
                // onTimeFrameChanged holds until then: "PAST", "FUTURE", or anything else,
                // including null, maps to BOTH.
                LaunchedEffect(pastFutureMode) {
                    selectedTimeFrame.value =
                        when (pastFutureMode) {
                            "PAST" -> TimeFrame.PAST
                            "FUTURE" -> TimeFrame.FUTURE
                            else -> TimeFrame.BOTH
                        }
                }
                val onTimeFrameChanged =
                    remember {
                        { frame: TimeFrame ->
                            selectedTimeFrame.value = frame
                        }
                    }
                // Missing timeline or frame lists are passed as empty lists; the two states given
                // to the loop frame listener start as false and true and are remembered at this
                // call site.
                RadarScrubber(
                    state,
                    timelineSamples.value ?: emptyList(),
                    pastFrames.value ?: emptyList(),
                    selectedTimeFrame.value,
                    isPlaying.value,
                    onPlaying = RadarPlayPauseListener(mapViewModel, isPlaying, wsiMapView, selectedTimeFrame),
                    onTimeDisplayModeChanged = RadarTimeFrameListener(selectedTimeFrame, wsiMapView),
                    onProgressChange = RadarLoopFrameListener(isPlaying, mapViewModel, wsiMapView, remember { mutableStateOf(false) }, remember { mutableStateOf(true) }, selectedTimeFrame),
                )
            }

            // The banner ad shows only on devices that are not tablets and when
            // the ad is reported visible; a null value hides it.
            if (!MarketUtils.isTabletDevice() && bannerAdState.value == true) {
                // A small gap is kept above the ad; without the ad a 16 dp gap is used.
                Spacer(Modifier.height(3.dp))
                RadarBannerAd(isFullScreen)
            } else {
                Spacer(Modifier.height(16.dp))
            }

            // Space for the bottom bar is reserved only when full screen is exactly false; a null
            // value, before the view model emits, reserves none.
            if (isFullScreen.value == false) {
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.bottom_bar_height)))
            }
        }

        if (showMapSettings.value) {
            // The dismiss callback clears the flag, which removes the sheet on the next
            // composition.
            MapSettings(mapViewModel, selectedTab) {
                showMapSettings.value = false
            }
        }
    }

    val orientation = configuration.orientation
    // Keyed on orientation, so after a rotation a settings sheet restored as open by
    // rememberSaveable is closed; on first composition it sets the already false default.
    LaunchedEffect(orientation) {
        showMapSettings.value = false
    }

    // Check the location state again when the screen resumes
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        // If the location button was animating when the screen paused, the permission request is
        // composed again on resume.
        if (isAnimating.value) {
            shouldRequestPermission.value = true
        }
    }

    if (shouldRequestPermission.value) {
        // The callback clears the request flag so the request is not composed again, and copies
        // the grant result into isAnimating, which stops the blink when permission is denied.
        RequestLocationPermissions(requestKey = 1, backgroundGranted = true) {
            isGranted ->
            shouldRequestPermission.value = false
            isAnimating.value = isGranted
        }
    }
}

/**
 * Does nothing unless both a selected location and the map view are present. The old marker is
 * removed before the camera moves and a new marker is stored in the shared Ref, so the Ref always
 * holds the single marker on the map. Finally the location is recorded as the view model's current
 * location, so the next call for the same place takes the saved-camera branch.
 */
fun updateMapLocation(
    wsiMapView: MutableState<WSIMapView?>,
    refSelectedMarker: Ref.ObjectRef<WSIMarkerView?>,
    locationViewModel: LocationViewModel,
    selectedLocation: Location?,
) {
    selectedLocation?.let { location ->
        wsiMapView.value?.let { mapView ->
            // Remove existing marker before adding the updated one to avoid stacking markers
            refSelectedMarker.element?.let { existingMarker ->
                mapView.wsiMap.removeMarker(existingMarker)
            }
            mapView.wsiMap.moveCamera(
                if (locationViewModel.currentLocation?.placeId == location.placeId) {
                    // For the place that is already current, the saved camera position is reused
                    // when one exists; otherwise, and for any other place, a new position is built
                    // from the location.
                    locationViewModel.cameraPosition ?: locationViewModel.buildCameraPosition(location)
                } else {
                    locationViewModel.buildCameraPosition(location)
                },
            )
            refSelectedMarker.element = addLocationMarker(mapView.wsiMap, location)
            locationViewModel.currentLocation = location
        }
    }
}

/**
 * Two stacked 46 dp tiles with rounded outer corners: the top tile runs onClick and blinks while
 * animate is true, and the bottom tile toggles full screen.
 */
@Composable
fun MapButton(
    modifier: Modifier,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    animate: MutableState<Boolean>,
    checkedState: State<Boolean?>,
    onClick: () -> Unit,
) {
    val cornerRadius = 8.dp
    Column(
        modifier
            .padding(8.dp)
            .width(46.dp)
            .background(colorResource(R.color.greyscale001), RoundedCornerShape(cornerRadius))
            .clip(RoundedCornerShape(cornerRadius))
            .shadow(
                elevation = 10.dp,
                ambientColor = Color(0x0F000000),
                spotColor = Color(0x0F000000),
            ),
        verticalArrangement = Arrangement.Top,
    ) {
        // enabled only changes the tint to blue or grey; the click handler below is attached
        // either way.
        val colors =
            if (enabled) {
                R.color.blue300
            } else {
                R.color.grey4
            }
        BlinkingImage(
            painterResource(id = R.drawable.ic_gps_unselected),
            Modifier
                .size(46.dp)
                .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .clickable {
                    onClick.invoke()
                },
            ContentScale.Inside,
            ColorFilter.tint(colorResource(colors)),
            animate.value,
        )

        HorizontalDivider(
            modifier = Modifier.height(1.dp),
            color = colorResource(R.color.greyscale003),
        )
        // Shows the collapse icon only when the checked state is exactly true; null and false show
        // the expand icon.
        val resId =
            if (checkedState.value == true) {
                R.drawable.ic_collapse_full_screen
            } else {
                R.drawable.ic_full_screen
            }

        Image(
            painter = painterResource(id = resId),
            contentDescription = "",
            modifier =
                Modifier
                    .size(46.dp)
                    .clip(RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp))
                    .clickable {
                        // Requests the opposite of the current state, so null or false asks for
                        // full screen and true asks to leave it.
                        onCheckedChange.invoke(checkedState.value != true)
                    },
            contentScale = ContentScale.Inside,
        )
    }
}

@Composable
fun MapPills(
    selectedLayer: State<String?>,
    radarName: MutableState<String?>,
    selectedOverlays: State<Set<String?>?>,
    isFullScreen: State<Boolean?>,
    onChipClick: (String) -> Unit,
) {
    // Pills are only shown outside of full screen
    if (isFullScreen.value != false) return

    // Reached only when full screen is exactly false; a null value, before the view model emits,
    // also returns early above.
    val isLiveRadar = selectedLayer.value == stringResource(R.string.live_radar)
    // True when at least one overlay is selected, that is, when the set is neither null nor empty.
    val isRadarOnSatellite =
        !selectedOverlays.value.isNullOrEmpty()
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LazyRow(
            contentPadding = PaddingValues(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // The result is called with this row's LazyListScope, so the chips become items of
            // this LazyRow; a chip with no sub label reports an empty string to onChipClick.
            MapPillsRowContent(isLiveRadar, radarName, isRadarOnSatellite) { chip ->
                onChipClick(chip.subLabelText ?: "")
            }(this)
        }
    }
}
