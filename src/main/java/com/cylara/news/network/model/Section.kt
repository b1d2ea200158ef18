package com.cylara.news.network.model

/**
 * A feed item of type Section.
 */
open class Section : NewsFeedItem()
