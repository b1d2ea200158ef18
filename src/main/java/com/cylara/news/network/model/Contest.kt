package com.cylara.news.network.model

/**
 * A post of type Contest.
 */
open class Contest : Post()
