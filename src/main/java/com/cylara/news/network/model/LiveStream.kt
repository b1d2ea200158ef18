package com.cylara.news.network.model

/**
 * A feed item of type LiveStream.
 */
open class LiveStream : NewsFeedItem()
