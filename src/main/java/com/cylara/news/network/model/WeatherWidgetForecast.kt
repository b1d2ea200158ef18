package com.cylara.news.network.model

import com.cylara.news.network.api.BaseResponse

/**
 * The WeatherWidgetForecast response.
 */
class WeatherWidgetForecast : BaseResponse()
