package com.cylara.news.network.model

/**
 * A feed item of type Broadcast.
 */
open class Broadcast : NewsFeedItem()
