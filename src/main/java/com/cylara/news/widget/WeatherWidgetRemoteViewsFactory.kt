/*
 * Supplies the rows of the weather widget's forecast list, one row per hourly forecast entry. The
 * host calls onCreate or onDataSetChanged first, and each of them refills forecastItems from the
 * shared in-memory forecast cache. It then asks getCount for the row count and calls getViewAt
 * once per row. getViewAt builds a row from the stored entry, chooses the temperature unit from
 * preferences and blocks while Glide fetches the icon.
 */
package com.cylara.news.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.cylara.news.PreferenceStorage
import com.cylara.news.extension.getFormattedDegree
import com.cylara.news.network.api.cache.InMemoryCache
import com.cylara.news.network.model.Hourly
import com.cylara.news.network.model.WeatherWidgetForecast
import com.nbcuni.telemundostation.tlmd48.R
import timber.log.Timber

class WeatherWidgetRemoteViewsFactory(
    private val context: Context,
    intent: Intent,
    private val inMemoryCache: InMemoryCache<String, WeatherWidgetForecast>,
    private val preferenceStorage: PreferenceStorage
) :
    RemoteViewsService.RemoteViewsFactory {
    /**
     * Set from the launch intent; it stays INVALID_APPWIDGET_ID when the intent has no widget id
     * extra.
     */
    private var appWidgetId: Int = 0

    /**
     * Holds the rows that getCount and getViewAt read; only updateDataset changes it.
     */
    private val forecastItems = ArrayList<Hourly>()


    init {
        appWidgetId = intent.getIntExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID
        )
    }

    @Synchronized
    fun updateDataset() {
        Timber.d("updateDataset:")
        // Reads the entry stored under this fixed key literal. When the entry or its hourly list
        // is null, nothing runs, and the rows from the last refresh stay in place.
        inMemoryCache["/apps/mobile/v12/widget/weather?lat=%s&lng=%s"]?.hourly?.let { hourly ->
            forecastItems.run {
                clear()
                // Keeps at most the first five hours; a shorter list is copied whole, so three
                // entries give three rows.
                addAll(hourly.take(5))
            }
        }
    }

    override fun onCreate() {
        Timber.d("onCreate: appWidgetId: $appWidgetId")
        updateDataset()
    }

    override fun onDataSetChanged() {
        Timber.d("onDataSetChanged:")
        updateDataset()
    }

    override fun onDestroy() {
        Timber.d("onDestroy:")
    }

    override fun getCount(): Int {
        Timber.d("getCount: ${forecastItems.size}")
        return forecastItems.size
    }

    override fun getViewAt(position: Int): RemoteViews? {
        val remoteViews =
            RemoteViews(context.packageName, R.layout.layout_app_widget_weather_forecast_item)

        // Relies on the host passing only positions below the size that getCount returned.
        val forecastItem = forecastItems[position]

        remoteViews.setTextViewText(R.id.tv_weather_forecast_time, forecastItem.time)
        remoteViews.setTextViewText(
            R.id.tv_weather_forecast_temperature,
            (if (!preferenceStorage.showFahrenheitValues) forecastItem.temperatureMetric
            else forecastItem.temperatureImperial).getFormattedDegree()
        )

        val fillInIntent = Intent()
        remoteViews.setOnClickFillInIntent(R.id.ll_weather_widget_forecast_item, fillInIntent)
        // The placeholder is set for the request, but only the catch below puts the loading
        // drawable on a row whose image fails.
        try {
            // Load the icon synchronously; the factory runs off the main thread
            val target = Glide.with(context)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .load(forecastItem.iconUrl)
                .timeout(HttpGlideUrlLoader.TIMEOUT.defaultValue!!)
                .placeholder(R.drawable.app_widget_weather_forecast_img_loading)
                .error(R.drawable.app_widget_weather_forecast_img_loading)
                .submit()
            // get() blocks until the bitmap arrives and throws on timeout or load failure, which
            // sends control to the catch.
            val bitmap = target.get()
            remoteViews.setImageViewBitmap(R.id.iv_weather_forecast_icon, bitmap)
        } catch (e: Exception) {
            remoteViews.setImageViewResource(
                R.id.iv_weather_forecast_icon, R.drawable.app_widget_weather_forecast_img_loading
            )
        }

        return remoteViews
    }

    /**
     * The host shows this layout while a row is still being built.
     */
    override fun getLoadingView() = RemoteViews(
        context.packageName, R.layout.layout_app_widget_weather_forecast_loading_item
    )

    override fun getViewTypeCount(): Int {
        return 1
    }

    /**
     * The position doubles as the row id, which is what hasStableIds reports on.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }
}
