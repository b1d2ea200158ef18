package com.cylara.news.network.model

/**
 * A feed item of type Author.
 */
open class Author : NewsFeedItem()
