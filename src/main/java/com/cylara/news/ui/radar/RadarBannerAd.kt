/*
 * Renders a radar banner ad on phones when the map is not full screen. It reads the forecast from
 * the weather view model, builds banner ad requests from the forecast's meta, and reports load
 * success or failure back to the radar ad view model.
 */
package com.cylara.news.ui.radar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cylara.news.network.ApiResult
import com.cylara.news.network.dataOrNull
import com.cylara.news.ui.compose.NbcAdViewComposable
import com.cylara.news.ui.compose.WeatherAdType
import com.cylara.news.ui.forecast.ForecastUiModel
import com.cylara.news.ui.viewmodel.RadarAdViewModel
import com.cylara.news.ui.viewmodel.RadarAdViewModel.Companion.dismissAdAfterDelay
import com.cylara.news.utils.MarketUtils
import com.cylara.news.utils.WeatherAdUtils
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.cylara.news.weather.WeatherScope
import com.nbcuni.telemundostation.tlmd48.R

@Composable
internal fun RadarBannerAd(
    isFullScreen: State<Boolean?>
) {
    // Returns early on tablets, and unless isFullScreen holds exactly false; null also
    // hides the ad.
    if (MarketUtils.isTabletDevice() || isFullScreen.value != false) return

    // Both view models are keyed to the back stack entry of WeatherScope.scope.tabId, so they
    // share instances with other composables scoped to that entry; getBackStackEntry throws if
    // that destination is not on the back stack.
    val radarAdViewModel: RadarAdViewModel = hiltViewModel(
        WeatherScope.scope.navController.getBackStackEntry(WeatherScope.scope.tabId)
    )

    val composeViewModel: ComposeWeatherViewModel = hiltViewModel(
        WeatherScope.scope.navController.getBackStackEntry(WeatherScope.scope.tabId)
    )

    // Collection starts from ApiResult.Loading, and the as? cast yields null for any result that
    // is not a ForecastUiModel, so nothing renders until forecast data arrives.
    val forecastUiModel: ForecastUiModel? =
        composeViewModel.forecastFlow.collectAsStateWithLifecycle(ApiResult.Loading).value?.dataOrNull() as? ForecastUiModel

    // A null meta skips the ad entirely; a failed load schedules dismissal and a successful one
    // posts true to adVisible.
    forecastUiModel?.meta?.let { meta ->
        NbcAdViewComposable(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.greyscale002))
                .padding(horizontal = 0.dp, vertical = 4.dp),
            ads = WeatherAdUtils.createAds(
                adType = WeatherAdType.BANNER_AD,
                meta = meta,
                fluidExpandable = false
            ),
            onFailed = { radarAdViewModel.dismissAdAfterDelay() },
            onLoaded = { radarAdViewModel.adVisible.postValue(true) }
        )
    }
}
