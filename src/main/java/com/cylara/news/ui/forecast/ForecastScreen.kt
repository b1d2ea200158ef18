/*
 * Builds the weather forecast tab in Jetpack Compose: ForecastScreen wires lifecycle events,
 * settings collection and pull-to-refresh, then picks a tablet or phone layout. ForecastView is
 * the scrolling column both layouts share. It keeps the column's on-screen edges and a map of
 * per-section view attributes, and hands both to a scroll watcher and a dispose step. The section
 * composables (breaking weather, current conditions, hourly graph, map gallery, radar, ads,
 * alerts) each draw nothing when their part of ForecastUiModel is null. User actions from those
 * sections go to the view models as analytics events, preference writes or navigation.
 */
package com.cylara.news.ui.forecast

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.asLiveData
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.WeatherActionName
import com.cylara.news.model.room.isTwcLocation1
import com.cylara.news.ui.LocalNavController
import com.cylara.news.ui.compose.NbcAdViewComposable
import com.cylara.news.ui.compose.WeatherAdType
import com.cylara.news.ui.compose.text.heading4
import com.cylara.news.ui.forecast.hourly.HourlyForecastCard
import com.cylara.news.ui.forecast.hourly.HourlyGraphType
import com.cylara.news.ui.forecast.hourly.isScrollingRight
import com.cylara.news.ui.compose.ViewAttributes
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.extension.findActivity
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import com.cylara.news.ui.settings.SettingsViewModel
import com.cylara.news.ui.weather.currentcondition.CurrentConditionsView
import com.cylara.news.utils.MarketUtils
import com.cylara.news.utils.WeatherAdUtils
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.viewmodel.MapViewModel
import com.cylara.news.weather.HourlyViewModel
import com.cylara.news.weather.WeatherScope
import com.nbcuni.telemundostation.tlmd48.R
import java.util.HashMap
import kotlin.jvm.internal.Ref

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ForecastScreen(
    scrollState: ScrollState,
    viewModel: ComposeWeatherViewModel,
    locationViewModel: LocationViewModel,
    hourlyViewModel: HourlyViewModel,
    mapViewModel: MapViewModel,
    uiModel: ForecastUiModel,
    weatherFragment: Fragment
) {
    val context = LocalContext.current
    // rememberSaveable keeps this value across recreation of the screen, so the ON_CREATE sync
    // below gets the same object after a configuration change instead of a fresh one.
    val darkMode = rememberSaveable { ForecastScreenDarkModeState(context)() }
    val navController =
        WeatherScope.scope.navController
    // The settings view model is keyed to the back stack entry with this id, so it lives as long
    // as that entry rather than this composable.
    val entry = WeatherScope.scope.tabId
    //settings view model scoped to the weather tab's back stack entry
    val settingsViewModel: SettingsViewModel = hiltViewModel(
        viewModelStoreOwner = navController.getBackStackEntry(entry)
    )
    // Keyed on Unit, the collector starts once when the screen enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(Unit) {
        ForecastScreenSettingsCollector(settingsViewModel, viewModel).run()
    }
    // Lifecycle callbacks come from the current lifecycle owner. ON_CREATE syncs dark mode,
    // ON_RESUME resumes the view model, and ON_PAUSE marks the data for a refresh on return.
    LifecycleEventEffect(event = Lifecycle.Event.ON_CREATE) {
        ForecastScreenDarkModeSync(darkMode, context, viewModel)()
    }
    LifecycleEventEffect(
        event = Lifecycle.Event.ON_RESUME
    ) {
        ForecastScreenResume(viewModel)()

    }
    LifecycleEventEffect(event = Lifecycle.Event.ON_PAUSE) {
        ForecastScreenMarkRefresh(viewModel)()
    }

    // isRefreshing.value is read during composition, so each change recomposes the screen and
    // passes the new flag to both this state and the indicator.
    val pullRefreshState = rememberPullRefreshState(
        viewModel.isRefreshing.value,
        onRefresh = { ForecastScreenPullRefresh(viewModel)() }
    )
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState),
    ) {
        // The layout is chosen by MarketUtils.isTabletDevice; both branches receive the same
        // arguments.
        if (MarketUtils.isTabletDevice()) {
            TabletView(
               scrollState,
                viewModel,
                locationViewModel,
                hourlyViewModel,
                mapViewModel,
               uiModel,
                weatherFragment
            )
        } else {
            MobileView(
                scrollState,
                viewModel,
                locationViewModel,
                hourlyViewModel,
                mapViewModel,
                uiModel,
                weatherFragment
            )
        }
        // Declared after the layout inside the Box, the indicator draws on top of the content at
        // the top centre.
        PullRefreshIndicator(
            refreshing = viewModel.isRefreshing.value,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            backgroundColor = MaterialTheme.colorScheme.surface,
            contentColor = MaterialTheme.colorScheme.primary,
            scale = true
        )
    }
}

@Composable
fun ForecastView(
    scrollState: ScrollState,
    viewModel: ComposeWeatherViewModel,
    modifier: Modifier,
    content: @Composable (ColumnScope.(binders: HashMap<String, ViewAttributes>) -> Unit)
) {
    // Plain Ref holders rather than Compose state: onGloballyPositioned writes them on every
    // layout pass without causing recomposition, and the watcher and dispose step read the latest
    // edges.
    val columnTop = remember { Ref.FloatRef() }
    val columnBottom = remember { Ref.FloatRef() }
    val context = LocalContext.current
    // One map per ForecastView, remembered so the sections in content can register their view
    // attributes and the scroll watcher sees the same instance.
    val binders = remember { HashMap<String, ViewAttributes>() }
    // Restarts the watcher only if a different ScrollState is passed in.
    LaunchedEffect(scrollState) {
        ForecastViewScrollWatcher(
            scrollState,
            binders,
            context,
            columnTop,
            columnBottom,
            viewModel
        ).run()
    }
    // The result of ForecastViewDispose is the effect's dispose handler; it gets the same binders
    // and bottom edge, so its last readings come from the final layout.
    DisposableEffect(Unit) {
        ForecastViewDispose(
            binders,
            viewModel,
            columnBottom
        )
    }
    // The scroll state is attached here, so the layouts are expected not to scroll their own
    // content again.
    Column(
        modifier = modifier
            .verticalScroll(scrollState)
            .onGloballyPositioned {
                forecastViewPositioned(
                    columnTop,
                    columnBottom,
                    it
                )
            },
        verticalArrangement = Arrangement.spacedBy(
            16.dp
        )
    ) {
        content(
            binders
        )
        Spacer(modifier = Modifier.height(height = dimensionResource(id = R.dimen.bottom_bar_height)))
    }
}

@Composable
fun RetryScreen(
    modifier: Modifier,
    viewModel: ComposeWeatherViewModel
) {
    // The whole column, icon and text, is one tap target that runs RetryAction.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.clickable { RetryAction(viewModel)() }
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_refresh),
            contentDescription = "",
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(15.dp))
        heading4(
            text = stringResource(id = R.string.retry),
            color = colorResource(
                id = R.color.iconColorLink
            ),
        )
    }
}


@Composable
fun TabletView(
    scrollState: ScrollState,
    viewModel: ComposeWeatherViewModel,
    locationViewModel: LocationViewModel,
    hourlyViewModel: HourlyViewModel,
    mapViewModel: MapViewModel,
    uiModel: ForecastUiModel,
    weatherFragment: Fragment
) {
    val padding = dimensionResource(R.dimen.weather_tab_horizontal_padding)
    // Top padding is zero while start, end and bottom use the same dimension.
    ForecastView(
        scrollState,
        viewModel,

        modifier = Modifier.padding(start = padding, top = 0.dp, end = padding, bottom = padding)
    ) {
        // TabletViewContent returns a function; it is invoked with the ColumnScope receiver and
        // the shared binders map that ForecastView passes in.
        TabletViewContent(
            uiModel,
            hourlyViewModel,
            viewModel,
            locationViewModel,
            mapViewModel,
            weatherFragment
        )(this, it)
    }
}


@Composable
fun BreakingWeather(
    uiModel: ForecastUiModel,
    viewModel: ComposeWeatherViewModel,
) {
    // The activity is found from the composition's context and captured in the click lambda for
    // the breaking item.
    val activity = LocalContext.current.findActivity()
    uiModel.breakingContent?.let { item ->
        WeatherBreakingView(item) {
            BreakingWeatherOnClick(item, viewModel, uiModel)(activity)
        }
    }
}

@Composable
fun CurrentConditions(uiModel: ForecastUiModel, viewModel: ComposeWeatherViewModel) {
    uiModel.currentConditionsUIModel?.let { item ->
        CurrentConditionsView(item) {
            CurrentConditionsSeeMore(viewModel)()
        }
    }
}

@Composable
fun HourlyGraph(
    modifier: Modifier,
    uiModel: ForecastUiModel,
    hourlyViewModel: HourlyViewModel
) {
    // The list state is remembered inside the let, so it exists only while hourly data is present.
    uiModel.hourlyUiModels?.let { item ->
        val lazyListState = rememberLazyListState()
        // This check runs during composition, so the swipe event is sent on each recomposition
        // that happens while a scroll is in progress, not once per gesture.
        if (lazyListState.isScrollInProgress) {
            hourlyViewModel.analyticsManager.trackWeatherModule(
                ActionModule.HOURLY_FORECAST_SWIPE,
                if (lazyListState.isScrollingRight())
                    WeatherActionName.SWIPE_RIGHT
                else
                    WeatherActionName.SWIPE_LEFT
            )
        }
        // The shown graph comes from graphTypeState, so a tap handled by hourlyGraphTypeChanged
        // recomposes the card with the new graph.
        HourlyForecastCard(
            modifier = modifier,
            item,
            hourlyViewModel.graphTypeState.value,
            lazyListState
        ) {
            hourlyGraphTypeChanged(hourlyViewModel, it)
        }
    }
}

@Composable
fun MapGallery(
    modifier: Modifier,
    uiModel: ForecastUiModel,
    viewModel: ComposeWeatherViewModel
) {

    uiModel.mapGallery?.let { item ->
        MapGalleryList(modifier, item) {
            // The callback's boolean picks the direction: true is tracked as SWIPE_RIGHT, false as
            // SWIPE_LEFT, both under the gallery template.
            viewModel.analyticsManager.trackWeatherModule(
                ActionModule.PAGE_SWIPE,
                if (it) WeatherActionName.SWIPE_RIGHT else WeatherActionName.SWIPE_LEFT,
                template = Template.GALLERY
            )
        }
    }
}

@Composable
fun Radar(
    modifier: Modifier,
    locationViewModel: LocationViewModel,
    mapViewModel: MapViewModel
) {
    // The location flow is adapted to LiveData and observed as State, so the snapshot recomposes
    // when the location changes.
    val location = locationViewModel.weatherRepository.locationFlowView.asLiveData().observeAsState()
    // Read once per composition lifetime; a null stored map type becomes an empty string.
    val selectedRadarOption = remember{mapViewModel.preference.selectedMapType ?: "" }
    val radarList = remember { mapViewModel.getRadarOptions() }
    // Remembered without keys, so the icon comes from the location value at first composition. For
    // example, if the location is still null then, location_other stays even after a location with
    // isTwcLocation1 true arrives.
    val drawable = remember{if (location.value.let { it != null && it.isTwcLocation1() }) R.drawable.location_current else R.drawable.location_other }
    val navController = LocalNavController.current
    // The empty list is a new instance on every recomposition.
    RadarSnapShot(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        selectedRadarOption,
        location,
        arrayListOf(),
        drawable ,
        openRadarCallback = {
            RadarNavigateAction(navController, mapViewModel)()
        }
    )
}

@Composable
fun WeatherAd(
    modifier: Modifier = Modifier,
    uiModel: ForecastUiModel,
    type: WeatherAdType,
    isOdd: Boolean = false,
) {
    // No ad is drawn until meta is present; isOdd defaults to false and goes to
    // WeatherAdUtils.createAds with the ad type.
    uiModel.meta?.let { item ->
        NbcAdViewComposable(
            modifier = modifier.fillMaxWidth(),
            ads = WeatherAdUtils.createAds(type, item, isOdd),
        )
    }
}

@Composable
fun WeatherAlerts(model: ForecastUiModel) {
    // Alerts render only when the model carries them; otherwise this composable emits nothing.
    model.weatherAlerts?.let {
        WeatherAlertsView(it)
    }
}

/**
 * Keeps the visible top and bottom edges of the forecast column, in root coordinates, for the
 * scroll watcher and the scroll-depth report.
 */
private fun forecastViewPositioned(top: Ref.FloatRef, bottom: Ref.FloatRef, coordinates: LayoutCoordinates) {
    // boundsInRoot gives the rectangle clipped by ancestor layouts, so after scrolling the top and
    // bottom reflect what is on screen, not the full content height.
    val bounds = coordinates.boundsInRoot()
    top.element = bounds.top
    bottom.element = bounds.bottom
}

/**
 * A tapped graph pill becomes the shown graph and is stored for the next visit.
 */
private fun hourlyGraphTypeChanged(hourlyViewModel: HourlyViewModel, graphType: HourlyGraphType) {
    hourlyViewModel.graphTypeState.value = graphType
    // The enum name is what gets persisted, so renaming a HourlyGraphType constant would change
    // the stored value.
    hourlyViewModel.preferenceStorage.setHourlyGraphType(graphType.name)
    // Analytics use the type's own trackingName rather than its enum name.
    hourlyViewModel.analyticsManager.trackWeatherModule(ActionModule.HOURLY_WEATHER_DETAILS, graphType.trackingName)
}
