/*
 * A mutable holder whose two fields are filled in separately; each stays null until it is
 * assigned.
 */
package com.cylara.news.ui.forecast

import com.cylara.news.network.model.NewsFeed
import com.cylara.news.network.model.WeatherForecast

/**
 * The raw inputs of the forecast screen: the forecast of the location and the weather gallery feed.
 */
class WeatherForecastModel {
    var forecast: WeatherForecast? = null
    var mapGallery: NewsFeed? = null
}
