/*
 * Action for the current conditions see-more link. It navigates to the TenDay route built with 0
 * and passes the see-more module and the full-forecast action name along for tracking.
 */
package com.cylara.news.ui.forecast

import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.WeatherActionName
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.cylara.news.weather.navigation.WeatherNavRoute

internal class CurrentConditionsSeeMore(private val viewModel: ComposeWeatherViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigateTo(
            WeatherNavRoute.TenDay(0),
            ActionModule.SEE_MORE,
            WeatherActionName.SEE_MORE_FULL_FORECAST
        )
    }
}
