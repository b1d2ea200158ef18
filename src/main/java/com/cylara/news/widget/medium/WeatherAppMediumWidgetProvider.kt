/*
 * Medium-size weather widget provider. It passes the shared provider hooks to
 * WeatherAppWidgetMedium, which lays out either a full forecast or a loading state.
 */
package com.cylara.news.widget.medium

import android.content.Context
import com.cylara.news.PreferenceStorage
import com.cylara.news.network.model.WeatherWidgetForecast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WeatherAppMediumWidgetProvider : Hilt_WeatherAppMediumWidgetProvider() {

    override fun updateWidgetWithForecast(
        context: Context, appWidgetId: Int, forecast: WeatherWidgetForecast,
        preferenceStorage: PreferenceStorage
    ) {
        WeatherAppWidgetMedium.updateWidget(context, appWidgetId, forecast, preferenceStorage)
    }

    /**
     * The visibility value is forwarded as-is, and updateLoadingWidget decides which views it
     * shows or hides.
     */
    override fun updateWidgetWithFallback(context: Context, appWidgetId: Int, visibility: Int) {
        WeatherAppWidgetMedium.updateLoadingWidget(context, appWidgetId, visibility)
    }
}
