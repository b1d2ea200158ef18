/*
 * Implements the widget-provider interface by handing scheduling straight to
 * WeatherAppWidgetProvider.scheduleIfWidgetsExist with the given context and WorkManager.
 */
package com.cylara.news.di

import android.content.Context
import androidx.work.WorkManager
import com.cylara.news.appwidget.WeatherWidgetProvider
import com.cylara.news.widget.WeatherAppWidgetProvider

class WeatherWidgetProviderImpl : WeatherWidgetProvider {
    override fun scheduleWork(context: Context, workManager: WorkManager) {
        WeatherAppWidgetProvider.scheduleIfWidgetsExist(context, workManager)
    }
}
