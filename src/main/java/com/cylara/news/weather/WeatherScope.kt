package com.cylara.news.weather

import androidx.navigation.NavController
import com.nbcuni.telemundostation.tlmd48.R

/**
 * Holds the navigation controller of the weather tab; the latest instance is kept in [scope].
 */
class WeatherScope(val navController: NavController, val tabId: Int) {

    constructor(navController: NavController) : this(navController, R.id.tabWeather)

    init {
        // Each new instance overwrites the shared reference, so only the most recent one is
        // reachable.
        scope = this
    }

    companion object {
        /**
         * Reading this before any WeatherScope is constructed throws
         * UninitializedPropertyAccessException.
         */
        lateinit var scope: WeatherScope
    }
}
