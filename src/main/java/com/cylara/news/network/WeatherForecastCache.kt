/*
 * Process-wide in-memory weather forecast cache where add simply replaces the value under the key
 * via put.
 */
package com.cylara.news.network

import com.cylara.news.network.api.cache.InMemoryCache
import com.cylara.news.network.model.WeatherWidgetForecast

object WeatherForecastCache : InMemoryCache<String, WeatherWidgetForecast>() {

    override fun add(key: String, value: WeatherWidgetForecast) {
        this.put(key, value)
    }
}
