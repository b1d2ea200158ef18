/*
 * Five page kinds plus UNKNOWN; the declaration order fixes each constant's ordinal.
 */
package com.cylara.news.news

/**
 * Which page a top-nav item of the news or video tab opens.
 */
enum class NewsTabState {
    TOP_NEWS,
    LATEST,
    ALERTS,
    VIDEO_HUB,
    LATEST_VIDEOS,
    UNKNOWN
}
