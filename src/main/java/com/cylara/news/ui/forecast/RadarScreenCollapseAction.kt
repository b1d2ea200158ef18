/*
 * Collapses the radar screen by clearing the view model's loading flag and then recording a
 * radar-collapse click for analytics.
 */
package com.cylara.news.ui.forecast

import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.WeatherActionName
import com.cylara.news.viewmodel.MapViewModel

class RadarScreenCollapseAction(private val mapViewModel: MapViewModel) : () -> Unit {
    override fun invoke() {
        // postValue applies the change asynchronously on the main thread.
        mapViewModel.isLoadingData.postValue(false)
        mapViewModel.trackAction(
            ActionModule.RADAR_CLICK,
            WeatherActionName.RADAR_COLLAPSE,
            "weather radar"
        )
    }
}
