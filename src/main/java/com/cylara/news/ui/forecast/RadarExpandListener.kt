/*
 * Reacts to the radar panel expanding or collapsing by posting the new state to the loading flag
 * and tracking an expand or collapse radar click.
 */
package com.cylara.news.ui.forecast

import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.WeatherActionName
import com.cylara.news.viewmodel.MapViewModel

internal class RadarExpandListener(private val viewModel: MapViewModel) : (Boolean) -> Unit {
    override fun invoke(expanded: Boolean) {
        // postValue hands the update to the main thread, so observers see it after this call
        // returns.
        viewModel.isLoadingData.postValue(expanded)
        viewModel.trackAction(
            ActionModule.RADAR_CLICK,
            if (expanded) WeatherActionName.RADAR_EXPAND else WeatherActionName.RADAR_COLLAPSE,
            "weather radar"
        )
    }
}
