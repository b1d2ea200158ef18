package com.cylara.news.network.model

import com.cylara.news.network.api.BaseResponse

/**
 * The WeatherLocationSearch response.
 */
class WeatherLocationSearch : BaseResponse()
