/*
 * Hooks the small weather widget into its Hilt-generated provider base class, and hands both a
 * ready forecast and a fallback loading state to WeatherAppWidgetSmall, which builds the views and
 * pushes them to the home screen.
 */
package com.cylara.news.widget.small

import android.content.Context
import com.cylara.news.PreferenceStorage
import com.cylara.news.network.model.WeatherWidgetForecast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WeatherAppSmallWidgetProvider : Hilt_WeatherAppSmallWidgetProvider() {

    override fun updateWidgetWithForecast(context: Context, appWidgetId: Int, weatherInfo: WeatherWidgetForecast, preferenceStorage: PreferenceStorage) {
        WeatherAppWidgetSmall.updateWeatherWidget(context, appWidgetId, weatherInfo, preferenceStorage)
    }

    /**
     * loadingState passes through unchanged, and WeatherAppWidgetSmall shows its loading content
     * only when it is 0.
     */
    override fun updateWidgetWithFallback(context: Context, appWidgetId: Int, loadingState: Int) {
        WeatherAppWidgetSmall.updateLoadingWidget(context, appWidgetId, loadingState)
    }
}
