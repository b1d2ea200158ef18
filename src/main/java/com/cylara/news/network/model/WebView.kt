package com.cylara.news.network.model

/**
 * A feed item of type WebView.
 */
open class WebView : NewsFeedItem()
