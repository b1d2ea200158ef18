package com.cylara.news.network.model

/**
 * A feed item of type Deescalating.
 */
open class Deescalating : NewsFeedItem()
