package com.cylara.news.network.model

import com.cylara.news.network.api.BaseResponse

/**
 * The ScheduleFeed response.
 */
class ScheduleFeed : BaseResponse()
