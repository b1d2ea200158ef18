/*
 * Shows the map gallery carousel for a forecast UI model and reports each swipe to analytics as a
 * page-swipe action under the gallery template.
 */
package com.cylara.news.ui.forecast

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.analytics.adobe.WeatherActionName
import com.cylara.news.viewmodel.ComposeWeatherViewModel

@Composable
fun MapGallery(modifier: Modifier, uiModel: ForecastUiModel, viewModel: ComposeWeatherViewModel) {
    MapGalleryCarousel(
        modifier = modifier,
        uiModel = uiModel,
        onSwipe = {
            viewModel.analyticsManager.trackWeatherModule(
                ActionModule.PAGE_SWIPE,
                if (it) WeatherActionName.SWIPE_RIGHT else WeatherActionName.SWIPE_LEFT,
                template = Template.GALLERY
            )
        },
    )
}
