/*
 * Pairs a stored location with its forecast and news feed results, each of which may be an error.
 */
package com.cylara.news.data

import com.cylara.news.model.room.Location
import com.cylara.news.network.ApiResult
import com.cylara.news.network.model.NewsFeed
import com.cylara.news.network.model.WeatherForecast

data class WeatherWrapper(
    val location: Location,
    val weatherForecast: ApiResult<WeatherForecast>,
    val newsFeed: ApiResult<NewsFeed>
) {
    var stale = false
    /**
     * Body properties stay out of equals and copy, so a copy gets a fresh timestamp and stale
     * reset to false.
     */
    val lastUpdated = System.currentTimeMillis()
}
