package com.cylara.news.network.model

/**
 * A feed item of type Advertisement.
 */
open class Advertisement : NewsFeedItem()
