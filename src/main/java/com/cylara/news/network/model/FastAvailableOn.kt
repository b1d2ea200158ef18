package com.cylara.news.network.model

/**
 * A feed item of type FastAvailableOn.
 */
open class FastAvailableOn : NewsFeedItem()
