/*
 * Two mutable maps that start empty; both are vars, so callers can replace them.
 */
package com.cylara.news.analytics.adobe.pageviews

/**
 * The media info and metadata of a video session, prepared before the session is started.
 */
class MediaEvents {
    var mediaObject: HashMap<String, Any> = HashMap()
    var metadata: MutableMap<String, Any> = HashMap()
}
