/*
 * Contract for widget providers that schedule their background work through WorkManager.
 */
package com.cylara.news.appwidget

import android.content.Context
import androidx.work.WorkManager

interface WeatherWidgetProvider {
    fun scheduleWork(context: Context, workManager: WorkManager)
}
