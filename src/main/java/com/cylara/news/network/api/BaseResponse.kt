package com.cylara.news.network.api

/**
 * The base of the API responses.
 */
open class BaseResponse
