/*
 * Process-wide in-memory news feed cache whose add appends a new page's posts to the feed already
 * stored under the key.
 */
package com.cylara.news.network

import com.cylara.news.network.api.cache.InMemoryCache
import com.cylara.news.network.model.NewsFeed

object NewsFeedCache : InMemoryCache<String, NewsFeed>() {

    override fun add(key: String, value: NewsFeed) {
        synchronized(cache) {
            val cachedNewsFeed = get(key)
            val newNewsFeedData = value.data?.posts

            // If nothing is cached under the key, the page is not stored at all, and the cached
            // posts list is changed in place.
            if (cachedNewsFeed != null && newNewsFeedData != null) {
                val cachedNewsFeedData = cachedNewsFeed.data?.posts
                cachedNewsFeedData?.addAll(newNewsFeedData)
            }
        }
    }
}
