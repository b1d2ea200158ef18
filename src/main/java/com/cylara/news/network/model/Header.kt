package com.cylara.news.network.model

/**
 * A feed item of type Header.
 */
open class Header : NewsFeedItem()
