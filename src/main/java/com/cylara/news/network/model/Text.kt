package com.cylara.news.network.model

/**
 * A feed item of type Text.
 */
open class Text : NewsFeedItem()
