/*
 * Contract for an ongoing notification driven by GPS updates: implementations supply a receiver
 * and its filter, start it, and register or unregister it.
 */
package com.cylara.news.weather

import android.content.Context
import android.content.IntentFilter
import com.cylara.news.GpsLocationReceiver
import com.cylara.news.PreferenceStorage

interface OngoingNotification {
    fun getLocationReceiver(): GpsLocationReceiver
    fun getIntentFilter(): IntentFilter
    fun start(appContext: Context, preferenceStorage: PreferenceStorage)
    fun register(appContext: Context)
    fun unregister(appContext: Context)
}
