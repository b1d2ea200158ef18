/*
 * Lays out the tablet forecast inside a ColumnScope supplied by the caller. From top to bottom it
 * shows current conditions with alerts and breaking weather, an hourly graph, a ten-day forecast
 * beside an ad and the radar, video and team cards, a second ad, and the map gallery. Each
 * top-level block is tagged through onPosition with a name, an index and the caller's viewTree
 * map. ForecastUiModel supplies the data, and the view models supply behavior and extra state.
 */
package com.cylara.news.ui.forecast

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.cylara.news.ui.compose.WeatherAdType
import com.cylara.news.ui.compose.ViewAttributes
import com.cylara.news.ui.compose.onPosition
import com.cylara.news.ui.weather.tenday.TenDayForecast
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.viewmodel.MapViewModel
import com.cylara.news.weather.HourlyViewModel
import com.nbcuni.telemundostation.tlmd48.R

internal class TabletViewContent(
    private val uiModel: ForecastUiModel,
    private val hourlyViewModel: HourlyViewModel,
    private val composeWeatherViewModel: ComposeWeatherViewModel,
    private val locationViewModel: LocationViewModel,
    private val mapViewModel: MapViewModel,
    private val fragment: Fragment
) {
    @Composable
    operator fun invoke(scope: ColumnScope, viewTree: HashMap<String, ViewAttributes>) {
        with(scope) {
            // One 16 dp gap spaces the items of the first column and the children of each row.
            val gapBetweenColumns = 16.dp
            // Current conditions, alerts and breaking weather are tagged together under the
            // current-conditions name with index 1.
            Column(
                modifier = Modifier.onPosition(WeatherModule.CURRENT_CONDITIONS.moduleName, 1, viewTree).padding(
                    top = dimensionResource(R.dimen.weather_tab_horizontal_padding)
                ),
                verticalArrangement = Arrangement.spacedBy(gapBetweenColumns),
                horizontalAlignment = Alignment.Start
            ) {
                CurrentConditions(
                    uiModel,
                    composeWeatherViewModel
                )
                WeatherAlerts(uiModel)
                BreakingWeather(uiModel, composeWeatherViewModel)
            }
            HourlyGraph(
                Modifier.onPosition(WeatherModule.HOURLY_FORECAST.moduleName, 4, viewTree),
                uiModel, hourlyViewModel
            )
            // IntrinsicSize.Min makes the row as tall as its tallest child's minimum intrinsic
            // height. Both halves then end up the same height, and the weighted ad box has a
            // bounded height to fill.
            Row(
                modifier = Modifier.height(IntrinsicSize.Min).onPosition(WeatherModule.TEN_DAY_FORECAST.moduleName, 5, viewTree),
                horizontalArrangement = Arrangement.spacedBy(gapBetweenColumns)
            ) {
                // Both children of this row take weight 1f, so they split the width evenly.
                TenDayForecast(
                    modifier = Modifier.weight(1f),
                    viewModel = composeWeatherViewModel
                )
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top
                ) {
                    // The weighted box is measured after the unweighted Radar. It fills whatever
                    // height Radar leaves in the column, with the ad centered in it.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .weight(1f),
                        contentAlignment = Alignment.Center,
                    ) {
                        WeatherAd(Modifier, uiModel, WeatherAdType.BOX_AD)
                    }
                    Radar(Modifier, locationViewModel = locationViewModel, mapViewModel)
                }
            }
            // Either card may be absent. Weight is shared only among the children that are
            // present, so a single card takes the full width.
            Row(
                modifier = Modifier .onPosition(WeatherModule.VIDEO_FORECAST.moduleName, 6, viewTree),
                horizontalArrangement = Arrangement.spacedBy(gapBetweenColumns)
            ) {
                // No video card is drawn when videoForecast is null.
                uiModel.videoForecast?.let {
                    VideoForecastView(
                        modifier = Modifier
                            .weight(1f),
                        fragment = fragment,
                        videoItem = it
                    )
                }

                // The card appears only when meetTheTeam exists and has at least one author. A
                // null or empty authors list hides it.
                uiModel.meetTheTeam?.takeIf { !it.authors.isNullOrEmpty() }?.let {
                    MeetTheTeamCard(
                        modifier = Modifier
                            .weight(1f),
                        model = composeWeatherViewModel,
                        team = it,
                        controller = composeWeatherViewModel.customTabServiceController
                    )
                }
            }
            // A second box ad, tagged with the literal name AD_6 rather than a WeatherModule name.
            WeatherAd(
                Modifier.onPosition("AD_6", 7, viewTree), uiModel, WeatherAdType.BOX_AD
            )
            // The gallery is the last block and takes the highest index, 8.
            MapGallery(
                Modifier.onPosition(WeatherModule.GALLERY.moduleName, 8, viewTree), uiModel, composeWeatherViewModel
            )
        }
    }
}
