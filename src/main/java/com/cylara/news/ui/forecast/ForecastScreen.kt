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
import com.cylara.news.model.room.isTwcLocation
import com.cylara.news.ui.LocalNavController
import com.cylara.news.ui.compose.NbcAdViewComposable
import com.cylara.news.ui.compose.WeatherAdType
import com.cylara.news.ui.compose.text.heading4
import com.cylara.news.ui.forecast.hourly.hourlyForecastCard
import com.cylara.news.ui.forecast.hourly.hourlyForecastCardIsScrollingRight
import com.cylara.news.ui.settings.SettingsViewModel
import com.cylara.news.ui.weather.currentcondition.currentConditionsView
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
    // rememberSaveable keeps the dark mode value across configuration changes and saved state
    // restoration.
    val darkMode = rememberSaveable { darkModeState(context) }
    val navController =
        WeatherScope.scope.navController
    val entry = WeatherScope.scope.tabId
    //settings view model scoped to the weather tab's back stack entry
    val settingsViewModel: SettingsViewModel = hiltViewModel(
        viewModelStoreOwner = navController.getBackStackEntry(entry)
    )
    // Unit key means the settings effect starts once per entry into composition and is cancelled
    // when the screen leaves it.
    LaunchedEffect(Unit) {
        settingsEffect(settingsViewModel, viewModel)
    }
    // Each lifecycle effect reacts only to its own event, so create, resume and pause work stay
    // separate.
    LifecycleEventEffect(event = Lifecycle.Event.ON_CREATE) {
        onCreateEffect(darkMode, context, viewModel)
    }
    LifecycleEventEffect(
        event = Lifecycle.Event.ON_RESUME
    ) {
        onResumeEffect(viewModel)

    }
    LifecycleEventEffect(event = Lifecycle.Event.ON_PAUSE) {
        onPauseEffect(viewModel)
    }

    val pullRefreshState = rememberPullRefreshState(
        viewModel.hasError.value,
        onRefresh = { pullRefreshAction(viewModel) }
    )
    // pullRefresh sits on the outer Box so the pull gesture works over whichever layout is shown.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState),
    ) {
        // The layout is chosen by MarketUtils.isPortraitOnly; both branches receive the same
        // arguments.
        if (MarketUtils.isPortraitOnly()) {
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
        // Declared after the content so it draws on top, centred at the top of the Box.
        PullRefreshIndicator(
            refreshing = viewModel.hasError.value,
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
    content: @Composable (ColumnScope.(binders: HashMap<Any, Any>) -> Unit)
) {
    // Holders written by the position callback below and read by the scroll effect, so layout
    // bounds reach the effect without causing recomposition.
    val aboveBottomIndex = Ref.FloatRef()
    val belowTopIndex = Ref.FloatRef()
    val context = LocalContext.current
    // Remembered so that binders registered by modules survive recomposition and are shared by the
    // scroll and dispose effects.
    val binders = remember { HashMap<Any, Any>() }
    // Keyed on scrollState, so the scroll handling restarts only when a different ScrollState
    // instance is passed.
    LaunchedEffect(scrollState) {
        forecastViewScroll(
            scrollState,
            binders,
            context,
            aboveBottomIndex,
            belowTopIndex,
            viewModel
        )
    }
    // Unit key means this is set up once when ForecastView enters composition and cleaned up only
    // when it leaves.
    DisposableEffect(Unit) {
        forecastViewDisposable(
            binders,
            viewModel,
            belowTopIndex
        )
    }
    Column(
        modifier = modifier
            .verticalScroll(scrollState)
            .onGloballyPositioned {
                // Placed after verticalScroll, so the coordinates passed here are those of the
                // full scrollable content, not just the visible viewport.
                forecastViewPositioned(
                    aboveBottomIndex,
                    belowTopIndex,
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
        // Trailing space equal to the bottom bar height, so the last module can scroll clear of
        // the bar instead of staying under it.
        Spacer(modifier = Modifier.height(height = dimensionResource(id = R.dimen.bottom_bar_height)))
    }
}

@Composable
fun MobileView(
    scrollState: ScrollState,
    viewModel: ComposeWeatherViewModel,
    locationViewModel: LocationViewModel,
    hourlyViewModel: HourlyViewModel,
    mapViewModel: MapViewModel,
    uiModel: ForecastUiModel,
    weatherFragment: Fragment
) {
    // Null until the LiveData emits its first value; mobileViewContent receives that null as is.
    val modules by viewModel.modules.observeAsState()
    ForecastView(
        scrollState,
        viewModel,
        modifier = Modifier.padding(
            bottom = dimensionResource(
                R.dimen.weather_tab_horizontal_padding
            )
        )
    ) {
        mobileViewContent(
            it,
            uiModel,
            viewModel,
            modules,
            hourlyViewModel,
            weatherFragment,
            locationViewModel,
            mapViewModel
        )
    }
}

@Composable
fun RetryScreen(
    modifier: Modifier,
    viewModel: ComposeWeatherViewModel
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.clickable { retryClick(viewModel) }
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
    ForecastView(
        scrollState,
        viewModel,

        modifier = Modifier.padding(start = padding, top = 0.dp, end = padding, bottom = padding)
    ) {
        tabletViewContent(
            it,
            uiModel,
            hourlyViewModel,
            viewModel,
            locationViewModel,
            mapViewModel,
            weatherFragment
        )
    }
}


@Composable
fun BreakingWeather(
    uiModel: ForecastUiModel,
    viewModel: ComposeWeatherViewModel,
) {
    // Nothing is drawn while there is no breaking content.
    uiModel.breakingContent?.let { item ->
        WeatherBreakingView(item) {
            breakingWeatherAction(item, viewModel, uiModel)
        }
    }
}

@Composable
fun CurrentConditions(uiModel: ForecastUiModel, viewModel: ComposeWeatherViewModel) {
    // Nothing is drawn while current conditions are null.
    uiModel.currentConditionsUIModel?.let { item ->
        currentConditionsView(item) {
            currentConditionsClick(viewModel)
        }
    }
}

@Composable
fun HourlyGraph(
    modifier: Modifier,
    uiModel: ForecastUiModel,
    hourlyViewModel: HourlyViewModel
) {
    // The card and its swipe tracking exist only when hourly models are present.
    uiModel.hourlyUiModels?.let { item ->
        val lazyListState = rememberLazyListState()
        // This check runs during composition, so a swipe event is reported on each recomposition
        // while a scroll is in progress, not once per gesture.
        if (lazyListState.isScrollInProgress) {
            hourlyViewModel.analytics.trackWeatherModule(
                ActionModule.HOURLY_FORECAST_SWIPE,
                if (lazyListState.hourlyForecastCardIsScrollingRight())
                    WeatherActionName.SWIPE_RIGHT
                else
                    WeatherActionName.SWIPE_LEFT
            )
        }
        hourlyForecastCard(
            modifier = modifier,
            item,
            hourlyViewModel.graphTypeState.value,
            lazyListState
        ) {
            hourlyGraphTypeChanged(hourlyViewModel)
        }
    }
}

@Composable
fun MapGallery(
    modifier: Modifier,
    uiModel: ForecastUiModel,
    viewModel: ComposeWeatherViewModel
) {

    // Without a map gallery model nothing is drawn.
    uiModel.mapGallery?.let { item ->
        MapGalleryList(modifier, item) {
            viewModel.updateGallery(it)
        }
    }
}

@Composable
fun Radar(
    modifier: Modifier,
    locationViewModel: LocationViewModel,
    mapViewModel: MapViewModel
) {
    val location = locationViewModel.locations.asLiveData().observeAsState()
    // Read once from preference storage; a later change to the stored radar type does not reach
    // this composition.
    val selectedRadarOption = remember{mapViewModel.preferenceStorage.lastRadarType() }
    val radarList = remember { mapViewModel.radarOptions }
    // Computed once from the location value at first composition; the icon does not change when
    // the location arrives or changes later.
    val drawable = remember{if (location.value.let { it != null && isTwcLocation(it) }) R.drawable.location_current else R.drawable.location_other }
    val navController = LocalNavController.current
    RadarSnapShot(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        selectedRadarOption,
        location,
        radarList,
        drawable ,
        onClick = { radarType ->
            radarNavigate( navController, mapViewModel)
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
    // The ad is shown only when meta is present; the odd flag passes through to the ad builder.
    uiModel.meta?.let { item ->
        NbcAdViewComposable(
            modifier = modifier.fillMaxWidth(),
            ads = WeatherAdUtils.createAds(type, item, isOdd),
        )
    }
}

@Composable
fun WeatherAlerts(model: ForecastUiModel) {
    // Alerts are drawn only when the model holds them.
    model.weatherAlerts?.let {
        weatherAlertsView(it)
    }
}
