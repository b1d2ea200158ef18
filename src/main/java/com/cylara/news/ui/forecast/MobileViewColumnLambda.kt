/*
 * Builds the mobile weather tab inside ForecastView. A fixed header column holds current
 * conditions, alerts, breaking weather and a banner ad. After it come the modules from the view
 * model's modules LiveData, in list order. Each block is tagged through onPosition with a name, a
 * slot number and the shared view tree. The header takes slot 1, and dynamic modules take index +
 * 4. Box ads are inserted after certain modules and reuse the slot number of the module they
 * follow.
 */
package com.cylara.news.ui.forecast

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.cylara.news.ui.compose.WeatherAdType
import com.cylara.news.ui.compose.onPosition
import com.cylara.news.ui.weather.tenday.TenDayForecast
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.viewmodel.MapViewModel
import com.cylara.news.weather.HourlyViewModel
import com.nbcuni.telemundostation.tlmd48.R

@Composable
fun MobileView(
    scrollState: ScrollState,
    viewModel: ComposeWeatherViewModel,
    locationViewModel: LocationViewModel,
    hourlyViewModel: HourlyViewModel,
    mapViewModel: MapViewModel,
    uiModel: ForecastUiModel,
    fragment: Fragment
) {
    // observeAsState gives null until the LiveData emits, so no dynamic modules render before the
    // first list arrives. Each new list recomposes the loop below.
    val dynamicLayout by viewModel.modules.observeAsState()

    ForecastView(viewModel = viewModel, scrollState = scrollState, modifier = Modifier) { viewTree ->
        Column(
            modifier = Modifier.animateContentSize().onPosition(WeatherModule.CURRENT_CONDITIONS.moduleName, 1, viewTree)
                .padding(
                    top = dimensionResource(id = R.dimen.weather_tab_horizontal_padding),
                    start = dimensionResource(id = R.dimen.weather_tab_horizontal_padding),
                    end = dimensionResource(id = R.dimen.weather_tab_horizontal_padding)
                ),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            CurrentConditions(uiModel, viewModel)

            WeatherAlerts(uiModel)

            BreakingWeather(uiModel, viewModel)

            //Ad
            WeatherAd(
                uiModel = uiModel,
                type = WeatherAdType.BANNER_AD
            )
        }

        // Slot numbers start at 4 for the first module, so index 0 maps to slot 4 and index 2 to
        // slot 6.
        dynamicLayout?.forEachIndexed { index, module ->
            Box(modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.weather_tab_horizontal_padding))) {
                // Module types not listed here fall to the empty else branch and render nothing,
                // but their padded Box is still emitted.
                when (module) {
                    WeatherModule.HOURLY_FORECAST -> HourlyGraph(modifier = Modifier.onPosition(module.moduleName, index + 4, viewTree), uiModel, hourlyViewModel)
                    // The video forecast renders only when the UI model carries a non-null
                    // videoForecast.
                    WeatherModule.VIDEO_FORECAST -> uiModel.videoForecast?.let { videoUiModel ->
                        VideoForecastView(
                            videoItem = videoUiModel,
                            modifier = Modifier.onPosition(module.moduleName, index + 4, viewTree),
                            fragment = fragment
                        )
                    }
                    WeatherModule.INTERACTIVE_RADAR -> Radar(
                        modifier = Modifier.onPosition(module.moduleName, index + 4, viewTree),
                        locationViewModel = locationViewModel,
                        mapViewModel = mapViewModel
                    )
                    WeatherModule.TEN_DAY_FORECAST -> TenDayForecast(
                        modifier = Modifier.onPosition(module.moduleName, index + 4, viewTree),
                        viewModel = viewModel
                    )
                    // The team card needs a non-null meetTheTeam and an authors list that is
                    // neither null nor empty. Otherwise nothing is drawn for this module.
                    WeatherModule.MEET_THE_TEAM -> uiModel.meetTheTeam?.let { meetTheTeam ->
                        if (!meetTheTeam.authors.isNullOrEmpty()) {
                            MeetTheTeamCard(
                                modifier = Modifier.onPosition(module.moduleName, index + 4, viewTree),
                                model = viewModel,
                                team = meetTheTeam,
                                controller = viewModel.customTabServiceController
                            )
                        }
                    }
                    WeatherModule.GALLERY -> MapGallery(modifier = Modifier.onPosition(module.moduleName, index + 4, viewTree), uiModel, viewModel)
                    else -> {}
                }
            }
            // Box ads follow the second and the fifth module
            if (index == 1 || index == 4)
                // With five or more modules there are two box ads: AD_1 at slot 5 after index 1,
                // and AD_4 at slot 8 after index 4. Two to four modules get only AD_1, and fewer
                // than two get none.
                WeatherAd(
                    modifier = Modifier.onPosition("AD_$index", index + 4, viewTree),
                    uiModel = uiModel,
                    type = WeatherAdType.BOX_AD,
                    isOdd = true
                )
        }
    }
}
