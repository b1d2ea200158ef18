package com.cylara.news.network.model

/**
 * A feed item of type VideoSection.
 */
open class VideoSection : NewsFeedItem()
