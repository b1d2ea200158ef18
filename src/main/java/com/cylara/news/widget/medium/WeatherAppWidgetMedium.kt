/*
 * Draws the medium weather widget in one of two states. updateWidget fills in the current
 * temperature, icon, location and description, and links the forecast list to
 * WeatherWidgetRemoteViewsService. updateLoadingWidget shows a placeholder layout, reads the saved
 * location on an IO coroutine and pushes the update from the main thread.
 */
package com.cylara.news.widget.medium

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.AppWidgetTarget
import com.cylara.news.PreferenceStorage
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.extension.getFormattedDegree
import com.cylara.news.network.model.WeatherWidgetForecast
import com.cylara.news.widget.WeatherWidgetRemoteViewsService
import com.cylara.news.widget.createLaunchPendingIntent
import com.cylara.news.widget.createReloadPendingIntent
import com.nbcuni.telemundostation.tlmd48.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object WeatherAppWidgetMedium {
    fun updateWidget(
        context: Context, appWidgetId: Int, forecast: WeatherWidgetForecast,
        preferenceStorage: PreferenceStorage
    ) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val views = RemoteViews(context.packageName, R.layout.layout_app_widget_weather_medium)
        // The same PendingIntent serves as the tap target for the whole widget and as the template
        // for list rows.
        val launchPendingIntent = context.createLaunchPendingIntent()

        views.setOnClickPendingIntent(R.id.rl_weather_widget_medium, launchPendingIntent)
        views.setTextViewText(
            R.id.tv_weather_widget_medium_temperature,
            if (!preferenceStorage.showFahrenheitValues) {
                // A null observation still goes through getFormattedDegree, since the extension is
                // called on a nullable value.
                forecast.observation?.temperatureMetric.getFormattedDegree()
            } else {
                forecast.observation?.temperatureImperial.getFormattedDegree()
            }
        )
        // The icon loads asynchronously, and this target pushes the bitmap into the widget when it
        // is ready.
        val widget = AppWidgetTarget(context, R.id.iv_weather_widget_medium_icon, views, appWidgetId)
        Glide.with(context)
            .asBitmap()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .load(forecast.observation?.iconUrl)
            .into(widget)
        views.setTextViewText(
            R.id.tv_weather_widget_medium_location, forecast.cityInfo?.name ?: ""
        )
        views.setTextViewText(
            R.id.tv_weather_widget_body, forecast.observation?.description ?: ""
        )
        // The intent carries the widget id, which the factory's init reads.
        val intent = Intent(context, WeatherWidgetRemoteViewsService::class.java).apply {
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        }

        views.setOnClickPendingIntent(
            R.id.rl_weather_forecast_on_loading,
            context.createReloadPendingIntent(WeatherAppMediumWidgetProvider::class.java)
        )

        // Rows send an empty fill-in intent, so a row tap opens the same weather deep link.
        views.setPendingIntentTemplate(R.id.lv_widget_weather_medium_forecast, launchPendingIntent)
        // The loading view stays visible while the list has no rows, and the reload click set
        // above acts on it.
        views.setEmptyView(
            R.id.lv_widget_weather_medium_forecast,
            R.id.rl_weather_forecast_on_loading
        )
        views.setRemoteAdapter(R.id.lv_widget_weather_medium_forecast, intent)

        // Makes the host call onDataSetChanged again, so the list refills from the cache.
        appWidgetManager.notifyAppWidgetViewDataChanged(
            appWidgetId,
            R.id.lv_widget_weather_medium_forecast
        )

        // INVISIBLE rather than GONE keeps the icon's space in the layout when there are no severe
        // alerts.
        views.setViewVisibility(
            R.id.severe_weather_icon,
            if (forecast.severeWeatherCount > 0) View.VISIBLE else View.INVISIBLE
        )
        // Every view change above takes effect only with this call.
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    fun updateLoadingWidget(context: Context, appWidgetId: Int, visibility: Int) {
        val views = RemoteViews(
            context.packageName,
            R.layout.layout_app_widget_weather_medium_loading
        )

        // Passing VISIBLE shows the loading image and hides the three texts below; any other value
        // does the reverse.
        views.setViewVisibility(
            R.id.iv_weather_widget_content_on_loading,
            if (visibility == View.VISIBLE) View.VISIBLE else View.INVISIBLE
        )
        views.setViewVisibility(
            R.id.tv_weather_medium_location_on_loading,
            if (visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
        )
        views.setViewVisibility(
            R.id.tv_weather_medium_eyebrow_on_loading,
            if (visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
        )
        views.setViewVisibility(
            R.id.tv_weather_medium_body_on_loading,
            if (visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
        )

        views.setOnClickPendingIntent(
            R.id.rl_weather_medium_on_loading,
            context.createReloadPendingIntent(WeatherAppMediumWidgetProvider::class.java)
        )

        // The database read runs on IO, and the widget is updated on Main only after the read
        // returns, so the loading state appears after that delay.
        CoroutineScope(Dispatchers.IO).launch {

            val location =
                NbcRoomDatabase.getInstance().locationDao().loadCurrentLocation()

            launch(Dispatchers.Main) {
                location?.let {
                    // Keeps only the text before the first comma, so "Miami, FL" becomes "Miami".
                    views.setTextViewText(
                        R.id.tv_weather_medium_location_on_loading,
                        location.name.split(",").first()
                    )
                }

                // Runs whether or not a location was found; with none, the location text is left
                // as the layout set it.
                AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views)
            }
        }
    }
}
