package com.cylara.news.network.model

/**
 * A feed item of type Breaking.
 */
open class Breaking : NewsFeedItem()
