package com.cylara.news.network.model

/**
 * A feed item of type PodcastSection.
 */
open class PodcastSection : NewsFeedItem()
