/*
 * Draws the ten-day forecast detail screen: a header with a back chevron and title, a scrollable
 * row of date tabs, and a body with the day and night narratives above a grid of condition cards.
 * TenDayDetails binds the weather view model into the ten-day view model and keeps the selected
 * day in saveable local state. It pushes that index to the view model when forecasts arrive and on
 * every tab tap, and resets it to -1 when the screen leaves composition. DetailBody draws only
 * when the view model has a selected forecast and forecastFlow holds a ForecastUiModel, and the
 * cards come from conditionsFlow.
 */
package com.cylara.news.ui.weather.tenday

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cylara.news.network.ApiResult
import com.cylara.news.network.dataOrNull
import com.cylara.news.ui.compose.BasicCard
import com.cylara.news.ui.forecast.ForecastUiModel
import com.cylara.news.ui.compose.theme.bodyRegular
import com.cylara.news.ui.compose.theme.heading2
import com.cylara.news.ui.compose.theme.heading3
import com.cylara.news.ui.compose.theme.subtitle
import com.cylara.news.utils.MarketUtils
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.cylara.news.weather.WeatherScope
import com.nbcuni.telemundostation.tlmd48.R
import kotlinx.coroutines.flow.StateFlow

/**
 * Base height of an ordinary condition card, and one term of the height sum used for cards that
 * span vertically.
 */
val cardMinHeight = 170.dp
@Composable
fun ConditionsCard(condition: TenDayConditionVM, modifier: Modifier = Modifier) {
    // Worked heights: a sunset card is 168 - 30 = 138dp, and a vertically spanning card is 170 +
    // 168 - 30 + 16 = 324dp. Every other card is 170dp, because the tablet and phone branches
    // return the same value.
    val cardHeight: Dp = if (condition.conditionType == Condition.CONDTYPE_SUNSET) {
        168.dp - 30.dp
    }
    else if (condition.conditionType.spanVertical) (cardMinHeight + 168.dp - 30.dp) + 16.dp
    else if (MarketUtils.isTabletDevice()) {
        cardMinHeight
    } else {
        cardMinHeight
    }
    // Except on tablets, an ad row draws its own trailing content at full width and
    // 82dp tall instead of a card. If trailingContent is null, nothing is drawn.
    if (!MarketUtils.isTabletDevice() && condition.conditionType == Condition.CONDTYPE_AD) {
        condition.trailingContent?.invoke(Modifier
            .fillMaxWidth()
            .height(82.dp))
    }
    else {
        // What ConditionsCardHeader and ConditionsCardBody return is invoked here, and the body
        // gets this lambda's receiver.
        BasicCard(modifier.height(cardHeight),
            header = {
                ConditionsCardHeader(condition)()
            }) {
                ConditionsCardBody(condition)(this)
            }
    }
}

/**
 * Lays the cards out in rows of at most two, each card weighted 1f. With five non-spanning cards
 * the rows hold 2, 2 and 1, and the lone last card fills its row. An empty list emits no rows.
 */
@Composable
fun ConditionListing2Row(conditions: List<TenDayConditionVM>) {
    // Row runs its content inline, so pos has already advanced when the while condition is checked
    // again, and each card is drawn exactly once.
    var pos = 0
    while (pos < conditions.size) {
        // Two cards per row, unless the first one spans the full width
        Row(modifier = Modifier.padding(bottom = 16.dp), horizontalArrangement = Arrangement.spacedBy(15.dp)) {
            val condition = conditions[pos++]
            ConditionsCard(condition, Modifier.weight(1f))
            // Ends the row after one card when that card spans horizontally or is the last in the
            // list. Only the first card of a row is checked for spanHorizontal.
            if (condition.conditionType.spanHorizontal || pos == conditions.size) return@Row
            ConditionsCard(conditions[pos++], Modifier.weight(1f))
        }
    }
}

/**
 * Both default view models are taken from the back-stack entry for WeatherScope.scope.tabId, so
 * they share that entry's lifetime and not this screen's.
 */
@Composable
fun TenDayDetails(initialIndex: Int,
                  weatherViewModel: ComposeWeatherViewModel = hiltViewModel(WeatherScope.scope.navController.getBackStackEntry(WeatherScope.scope.tabId)),
                  tenDayViewModel: TenDayViewModel = hiltViewModel(WeatherScope.scope.navController.getBackStackEntry(WeatherScope.scope.tabId)),
                  action: () -> Unit) {
    // This runs on every recomposition, not once.
    tenDayViewModel.setWeatherViewModel(weatherViewModel)
    // initialIndex is used only the first time; after that the saved value survives recomposition
    // and configuration changes.
    val idx = rememberSaveable { mutableIntStateOf(initialIndex) }

    // Clears the selection when the screen leaves, so the view model holds no stale day index.
    DisposableEffect(Unit) {
        onDispose {
            tenDayViewModel.setSelectedForecastIdx(-1)
        }
    }
    Column(
        modifier = Modifier.background(colorResource(R.color.greyscale001)),
        verticalArrangement = Arrangement.Top
    ) {
        // While forecasts is null, only the empty background Column is drawn.
        val forecasts = tenDayViewModel.forecasts.collectAsStateWithLifecycle().value
        forecasts?.let {
            // The page opens on the day picked on the forecast screen once the days are there.
            LaunchedEffect(it) {
                // The effect is keyed on the list, so it runs again when a new list arrives. An
                // empty list skips the call, so the index is never applied to no days.
                if (it.isNotEmpty()) tenDayViewModel.setSelectedForecastIdx(idx.intValue)
            }
            // A tap first cancels any pending weather load, then updates the local index and then
            // the view model, so the highlighted tab and the body change together.
            DetailHeader(idx.intValue, forecasts, action) {
                weatherViewModel.cancelLoad()
                idx.intValue = it
                tenDayViewModel.setSelectedForecastIdx(it)
            }
            DetailBody(tenDayViewModel)
        }
    }
}

@Composable
fun DetailHeader(selectedIndex: Int, forecasts: List<TenDayVM>?, onBack: ()-> Unit, onSelect: (Int) -> Unit) {
    // A null list draws nothing. TenDayDetails already passes a non-null list.
    if (forecasts != null) DetailHeaderImp(selectedIndex, forecasts, onBack, onSelect)
}

@Composable
fun DetailHeaderImp(selectedIndex: Int, forecasts: List<TenDayVM>, onBack: ()-> Unit, onSelect: (Int) -> Unit) {
    // The chevron and the title overlap inside this 44dp Box. The title fills the full width, so
    // it stays centred on the screen whatever the chevron's size.
    Box(
        Modifier
            .fillMaxWidth()
            .height(44.dp)
    ) {
        Image(painter = painterResource(R.drawable.ic_chevron_left),
            contentDescription = stringResource(R.string.str_back),
            modifier = Modifier
                .padding(start = 16.dp, top = 10.dp)
                .size(24.dp)
                .clickable(onClick = onBack),
            colorFilter = ColorFilter.tint(colorResource(R.color.labelColorPrimary))
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            text = stringResource(R.string.ten_day_forecast_lbl),
            textAlign = TextAlign.Center,
            style = if (MarketUtils.isTabletDevice()) MaterialTheme.typography.heading2
                    else MaterialTheme.typography.heading3, color = MaterialTheme.colorScheme.onPrimary
        )
    }
    Spacer(modifier = Modifier.height(16.dp))
    DateTabRow(forecasts, selectedIndex, onSelect)
    Spacer(modifier = Modifier.height(16.dp))
    HorizontalDivider(thickness = 1.dp, color = colorResource(R.color.greyscale003))
}

@Composable
fun DateTabRow(dates: List<TenDayVM>, selectedIndex: Int, onSelect: (Int) -> Unit) {
    // The stock indicator and divider are turned off, so the selected day is shown only by the
    // pill background drawn below.
    ScrollableTabRow(
        selectedTabIndex = selectedIndex,
        containerColor = colorResource(R.color.greyscale001),
        edgePadding = 16.dp,
        indicator = {},
        divider = {},
    ) {
        // Each day becomes a rounded pill filled with menuHighlighted when its index equals
        // selectedIndex. It shows the short date, while screen readers get the full date through
        // contentDescription.
        dates.forEachIndexed { index, weather ->
            Box(
                modifier = Modifier
                .fillMaxHeight()
                .background(
                    color = if (selectedIndex == index) colorResource(R.color.menuHighlighted)
                    else colorResource(R.color.greyscale001),
                    shape = RoundedCornerShape(size = 28.dp)
                )
                .padding(top = 8.dp, bottom = 8.dp, start = 12.dp, end = 12.dp)
                .clickable(onClick = {onSelect(index)})
                .semantics { contentDescription = weather.date },
            ) {
                Text(text = weather.displayDateShort,
                    style = if (selectedIndex == index) MaterialTheme.typography.subtitle
                    else MaterialTheme.typography.bodyRegular,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis)
            }
            // Puts 8dp after every tab, the last one included.
            Spacer(modifier = Modifier.width(8.dp))
        }
    }
}

@Composable
fun DetailBody(tenDayViewModel: TenDayViewModel) {
    // Loading is given as the initial value, so the body stays empty until the flow emits data.
    val forecastState = tenDayViewModel.weatherVM.forecastFlow.collectAsStateWithLifecycle(
        ApiResult.Loading)
    val conditions = tenDayViewModel.selectedForecastState.collectAsStateWithLifecycle().value
    conditions?.let {
        // The body is drawn only once forecastFlow holds data; while it is still
        // Loading or has failed, dataOrNull() yields null and nothing is drawn. The first element of
        // the selected pair is the day index into tenDayConditions.
        (forecastState.value.dataOrNull() as? ForecastUiModel)?.let { model ->
            DetailBodyImp(model.tenDayConditionVM[it.first],
                tenDayViewModel.conditionsFlow)
        }
    }
}

@Composable
fun DetailBodyImp(forecast: TenDayVM, flow : StateFlow<List<TenDayConditionVM>?>) {
    Surface(modifier = Modifier
        .fillMaxSize(),
        color = colorResource(R.color.weather_map_bg),
        ) {
        Column {
            FullForecast(forecast)
            val conditions = flow.collectAsStateWithLifecycle()

            LazyColumn(
                Modifier
                    .padding(16.dp)
                    .weight(weight = 1f, fill = true), contentPadding = PaddingValues(vertical = 16.dp),
                verticalArrangement = Arrangement.Top) {
                // The whole card grid is a single lazy item, so every row is composed at once. A
                // null list leaves the LazyColumn empty.
                conditions.value?.let { list ->
                    item { ConditionListing2Row(list) }
                }
            }
        }
    }
}

@Composable
fun FullForecast(forecast: TenDayVM) {
    // The bottom padding is zero, so the gap below this card comes from the list's padding.
    BasicCard(modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)) {
            FullForecastContent(forecast)
    }
}

@Composable
private fun FullForecastContent(forecast: TenDayVM) {
    // Shows the day narrative under the full date, then the night narrative under the "tonight"
    // label, 8dp apart.
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Narrative(forecast.displayDate, forecast.dayNarrative)
        Narrative(stringResource(R.string.tonight), forecast.nightNarrative)
    }
}

@Composable
fun Narrative (head: String, body: String) {
    Text(
        text = head,
        style = MaterialTheme.typography.heading3
    )
    Text(
        text = body,
        style = MaterialTheme.typography.bodyRegular,
        color = MaterialTheme.colorScheme.secondary
    )
}

@Composable
fun fakeTenDayVmList() : List<TenDayVM> {
    return listOf(
        TenDayVM(
            weatherConditionIcon = "https://stage.weather-station.example/static/app/weather/ots_dark_wx_111.png",
            "Wed",
            "10",
            "Wednesday, May 10",
            "Wed 10",
            maximumTemperature = "120°",
            precipIcon = R.drawable.ic_raindrop,
            precipChance = "30%",
            heatIndex = "80",
        ),
    TenDayVM(
        weatherConditionIcon = "https://stage.weather-station.example/static/app/weather/ots_dark_wx_111.png",
        "Thu",
        "11",
        "Thursday, May 11",
        "Thu 11",
        maximumTemperature = "80°",
        precipIcon = R.drawable.ic_umbrella,
        precipChance = "0",
        heatIndex = "84",
    ),
    TenDayVM(
        weatherConditionIcon ="https://stage.weather-station.example/static/app/weather/ots_dark_wx_95.png",
        "Fri",
        "12",
        "Friday, May 12",
        "Fri 12",
        maximumTemperature = "80°",
        precipIcon = R.drawable.ic_snowflake,
        precipChance = "30%",
        heatIndex = "84",
    ))
}
