/*
 * Renders a ten-day forecast card in Compose. TenDayForecast gets a TenDayViewModel scoped to the
 * weather tab's back-stack entry, hands it the shared weather view model and collects its forecast
 * list. TenDayForecastView wraps that list in a card with a header and a see-more button.
 * TenDayForecastTable measures fixed column widths once and emits one clickable row and divider
 * per day. Each row lays out the date, condition icon, precipitation chance and high/low
 * temperatures, and row clicks pass the row's index to navigation.
 */
package com.cylara.news.ui.weather.tenday

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.WeatherActionName
import com.cylara.news.ui.compose.BasicCard
import com.cylara.news.ui.compose.NBCRoundedButton
import com.cylara.news.ui.compose.theme.LocalNBCUColors
import com.cylara.news.ui.compose.theme.NBCULTheme
import com.cylara.news.ui.compose.theme.heading3
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.cylara.news.weather.WeatherScope
import com.cylara.news.weather.navigation.WeatherNavRoute
import com.nbcuni.telemundostation.tlmd48.R

/**
 * A top-level value, so every recomposition passes the same lambda instance as the card header.
 */
private val forecastHeaderLambda: @Composable () -> Unit = {
    Text(stringResource(R.string.ten_day_forecast))
}

private val moreDetailsButtonLambda: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.see_more))
}

@Composable
fun TenDayForecast(
    modifier: Modifier,
    viewModel: ComposeWeatherViewModel,
) {
    val weatherScope = WeatherScope.scope
    // Navigation's getBackStackEntry throws if no entry for the tab is on the back stack. Scoping
    // hiltViewModel to that entry makes all callers under the tab share one TenDayViewModel.
    val entry = weatherScope.navController.getBackStackEntry(weatherScope.tabId)
    val tenDayViewModel: TenDayViewModel = hiltViewModel(entry)
    // This runs on every recomposition of TenDayForecast, not only once.
    tenDayViewModel.setWeatherViewModel(viewModel)
    // Collection happens only while the lifecycle is at least STARTED, and the value stays null
    // until the view model emits a list.
    val tenDayDataState by tenDayViewModel.forecasts.collectAsStateWithLifecycle()

    // A null state draws nothing at all, while an empty list still draws the card header and the
    // button.
    tenDayDataState?.let { tenDayData ->
        TenDayForecastView(
            modifier = modifier,
            tenDayVMList = tenDayData,
            navigateCallback = { day ->
                viewModel.navigateTo(
                    route = WeatherNavRoute.TenDay(day),
                    moduleAdobe = ActionModule.TEN_DAY_FORECAST,
                    actionChoice = "${WeatherActionName.FORECAST_DAY.value} - $day"
                )
            },
            onSeeMore = {
                viewModel.navigateTo(
                    route = WeatherNavRoute.TenDay(0),
                    moduleAdobe = ActionModule.SEE_MORE,
                    actionChoice = WeatherActionName.TEN_DAY_FORECAST.value
                )
            },
        )
    }
}

@Composable
fun TenDayForecastView(
    modifier: Modifier = Modifier,
    tenDayVMList: List<TenDayVM>,
    navigateCallback: (Int) -> Unit,
    onSeeMore: () -> Unit,
) {
    BasicCard(
        modifier = modifier,
        header = forecastHeaderLambda,
    ) {
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            // The table comes first and the button follows below it, with both packed at the top
            // of the column.
            TenDayForecastTable(tenDayVMList, navigateCallback)
            Button(
                modifier = Modifier.padding(16.dp),
                onClick = { onSeeMore() },
                shape = NBCRoundedButton.shape,
                colors = NBCRoundedButton.colors(),
                content = moreDetailsButtonLambda
            )
        }
    }
}

@Composable
fun TenDayForecastTable(tenDayVMList: List<TenDayVM>, navigateCallback: (Int) -> Unit) {
    // setup fixedWidth for columns.
    val textMeasurer = rememberTextMeasurer()
    // The width comes from measuring a sample string in the heading3 style and converting its
    // pixel width to dp with the current density. Every row then gives the date the same width, so
    // the columns line up whatever each date's text is.
    val rowTitleWidth = with(LocalDensity.current) { textMeasurer.measure("WWW XX ", style = MaterialTheme.typography.heading3).size.width.toDp() }
    // Reserves the width of "100%" for the percentage column, so shorter values leave the icons in
    // the same place.
    val percentWidth = with(LocalDensity.current) { textMeasurer.measure("100%", style = MaterialTheme.typography.heading3).size.width.toDp() }

    // rows.
    tenDayVMList.forEachIndexed { index, it ->
        TenDayForecastItem(it, percentWidth, rowTitleWidth) { navigateCallback(index) }
        // A divider follows every row, including the last one.
        HorizontalDivider(color = LocalNBCUColors.current.grey2Or8)
    }
}

@Composable
fun TenDayForecastItem(
    tenDayVM: TenDayVM,
    percentWidth: Dp,
    rowTitleWidth: Dp,
    onClick: () -> Unit,
){
    // Clickable comes before padding in the chain, so the padded area is also part of the touch
    // target.
    Row(
        modifier = Modifier
            .clickable {
                onClick()
            }
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            tenDayVM.displayDateShort,
            modifier = Modifier.width(rowTitleWidth),
            color = colorResource(id = R.color.labelColorPrimary),
            maxLines = 1,
            style = MaterialTheme.typography.heading3
        )
        // This weighted spacer takes all leftover width and pushes the precipitation and
        // temperature sections to the row's end.
        Spacer(modifier = Modifier.weight(1f))
        ConditionPrecipSection(tenDayVM, percentWidth)
        Spacer(modifier = Modifier.width(20.dp))
        HighLowSection(tenDayVM)
    }
}

@Composable
fun HighLowSection(it: TenDayVM) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 76dp minimum equals the two 36dp temperature texts plus the 4dp spacer between them.
        Column(
            modifier = Modifier.widthIn(76.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Row {
                Text(
                    it.maximumTemperature,
                    modifier = Modifier.width(36.dp),
                    color = colorResource(id = R.color.labelColorPrimary),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.heading3
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    it.minimumTemperature,
                    modifier = Modifier.width(36.dp),
                    color = colorResource(id = R.color.labelColorSecondary),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.heading3
                )
            }

        }

        Image(
            painter = painterResource(id = R.drawable.ic_chevron_right),
            contentDescription = "",
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.secondary)
        )//  chevron_right

    }
}
@Composable
fun ConditionPrecipSection(
    it: TenDayVM,
    percentWidth: Dp
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = it.weatherConditionIcon,
            contentDescription = it.skyText,
            modifier = Modifier
                .size(32.dp)
                .align(Alignment.CenterVertically),
            placeholder = painterResource(R.drawable.placeholder)
        )

        Row(verticalAlignment = Alignment.CenterVertically){
            val precip = it.precipChance
            // Both "-" and "0" count as no chance and become null. A value like "40%" is kept and
            // shown.
            val precipStr = if(precip != "-" && precip != "0") precip else null // want to clear irrelevant icon
            // When precipStr is null there is no painter. When it is present but precipIcon is
            // null, the umbrella drawable is used instead.
            val precipPic = if (precipStr == null) null else painterResource(id = (it.precipIcon ?: R.drawable.ic_umbrella))
            val modifier = Modifier.size(16.dp).align(Alignment.CenterVertically)
            precipPic?.run {
                Image(
                    painter = this,
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(LocalNBCUColors.current.iconColorLink)
                )
            }?: run {
                // With no icon, a 16dp spacer holds the icon's slot, so the text that follows
                // starts at the same offset as in rows that show an icon.
                Spacer(modifier = modifier)
            }
            Spacer(modifier = Modifier.width(4.dp))
            // The text is blank whenever no icon is drawn, but it still takes percentWidth, so the
            // row keeps its layout.
            Text(
                if (precipPic != null && precipStr != null) precipStr else "",
                modifier = Modifier.width(percentWidth),
                color = colorResource(id = R.color.labelColorPrimary),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.heading3
            ) // 100%
        }

    }
}

@Preview
@Composable
private fun TenDayPreview() {
    // The preview uses an empty list, so it shows only the header and the see-more button inside
    // the theme.
    NBCULTheme {
        TenDayForecastView(
            tenDayVMList = listOf(),
            navigateCallback = {},
            onSeeMore = {},
        )
    }
}
