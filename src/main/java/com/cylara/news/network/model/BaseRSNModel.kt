package com.cylara.news.network.model

/**
 * The base of the sports (score) feed items.
 */
open class BaseRSNModel : NewsFeedItem()
