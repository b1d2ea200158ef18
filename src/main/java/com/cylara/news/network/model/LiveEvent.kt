package com.cylara.news.network.model

/**
 * A feed item of type LiveEvent.
 */
open class LiveEvent : NewsFeedItem()
