/*
 * Builds the small weather widget's RemoteViews in two forms and pushes each one to
 * AppWidgetManager under the given widget id. updateWeatherWidget fills in the location,
 * temperature, high/low, description and a severe-weather marker from a forecast, picking Celsius
 * or Fahrenheit from the stored preference, and lets Glide load the icon straight into the widget.
 * updateLoadingWidget shows a loading layout whose tap asks the small provider to reload, then
 * adds the saved location name after a database read done off the main thread.
 */
package com.cylara.news.widget.small

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.AppWidgetTarget
import com.cylara.news.PreferenceStorage
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.extension.getFormattedDegree
import com.cylara.news.network.model.WeatherWidgetForecast
import com.cylara.news.widget.createLaunchPendingIntent
import com.cylara.news.widget.createReloadPendingIntent
import com.nbcuni.telemundostation.tlmd48.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object WeatherAppWidgetSmall {

    fun updateWeatherWidget(context: Context, appWidgetId: Int, weatherInfo: WeatherWidgetForecast, preferenceStorage: PreferenceStorage) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val views = RemoteViews(context.packageName, R.layout.layout_app_widget_weather_small)
        views.setOnClickPendingIntent(R.id.rl_weather_widget_small, context.createLaunchPendingIntent())

        // A missing cityInfo or displayName leaves the location label blank.
        val location = weatherInfo.cityInfo?.displayName ?: ""
        views.setTextViewText(R.id.tv_weather_widget_small_location, location)

        // Metric values are used unless the user turned on Fahrenheit, and the same flag picks the
        // high/low pair below.
        val isCelsius = !preferenceStorage.showFahrenheitValues
        val temperature = if (isCelsius) weatherInfo.observation?.temperatureMetric else weatherInfo.observation?.temperatureImperial
        val temp = temperature.getFormattedDegree()
        views.setTextViewText(R.id.tv_weather_widget_small_temperature, temp)

        // AppWidgetTarget updates the widget on its own once Glide has the bitmap, apart from the
        // updateAppWidget call at the end, so the icon can appear after the text.
        val widgetTarget: AppWidgetTarget = AppWidgetTarget(context, R.id.iv_weather_widget_small_icon, views, appWidgetId)
        Glide.with(context).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).load(weatherInfo.observation?.iconUrl).into(widgetTarget)

        val highTempNum = if (isCelsius) weatherInfo.observation?.highTemperatureCelsius else weatherInfo.observation?.highTemperatureFahrenheit
        val lowTempNum = if (isCelsius) weatherInfo.observation?.lowTemperatureCelsius else weatherInfo.observation?.lowTemperatureFahrenheit
        // Values are written as they are, with two spaces between the parts, so 25 and 12 give "H:
        // 25  L: 12".
        views.setTextViewText(R.id.tv_weather_widget_high_low, "H: $highTempNum  L: $lowTempNum")

        views.setTextViewText(R.id.tv_weather_widget_body, weatherInfo.observation?.description ?: "")
        // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift when
        // there are no severe alerts.
        views.setViewVisibility(R.id.severe_weather_icon, if (weatherInfo.severeWeatherCount > 0) View.VISIBLE else View.INVISIBLE)
        // The setters above only record changes, and nothing reaches the home screen until this
        // call.
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }


    fun updateLoadingWidget(context: Context, appWidgetId: Int, loadingState: Int) {

        val views = RemoteViews(context.packageName, R.layout.layout_app_widget_weather_small_loading)
        // The tap intent targets the small provider class, so a reload comes back through
        // WeatherAppSmallWidgetProvider.
        val onLoadingPendingIntent = context.createReloadPendingIntent(WeatherAppSmallWidgetProvider::class.java)

        // State 0 shows the loading content, any other state shows the eyebrow and body texts
        val onLoadingContentVisibility = if (loadingState == 0) View.VISIBLE else View.INVISIBLE
        views.setViewVisibility(R.id.iv_weather_widget_content_on_loading, onLoadingContentVisibility)
        val onLoadingStateVisibility = if (loadingState == 0) View.INVISIBLE else View.VISIBLE
        views.setViewVisibility(R.id.tv_weather_small_eyebrow_on_loading, onLoadingStateVisibility)
        views.setViewVisibility(R.id.tv_weather_small_body_on_loading, onLoadingStateVisibility)
        views.setOnClickPendingIntent(R.id.rl_weather_small_on_loading, onLoadingPendingIntent)
        // The Room lookup runs on IO and only the widget push moves to Main. The views are pushed
        // just once, after the lookup, so the visibility and tap intent appear together with the
        // location.
        CoroutineScope(Dispatchers.IO).launch {
            val widgetLocation = NbcRoomDatabase.getInstance().locationDao().loadCurrentLocation()
            launch(Dispatchers.Main) {
                if (widgetLocation != null)
                    // Only the text before the first comma is kept, so "Miami, FL" becomes
                    // "Miami", and a name with no comma is used whole. With no saved location, the
                    // layout's own text stays.
                    views.setTextViewText(R.id.tv_weather_widget_small_location, widgetLocation.name.split(",").first())

                val manager = AppWidgetManager.getInstance(context)
                manager.updateAppWidget(appWidgetId, views)
            }
        }
    }
}
