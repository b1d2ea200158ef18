package com.cylara.news.network.model

/**
 * A story in a feed; contests, videos, galleries and link-outs are posts too.
 */
open class Post : NewsFeedItem()
