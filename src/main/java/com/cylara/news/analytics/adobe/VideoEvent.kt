/*
 * Plain enum with no labels; NONE comes first, so ordinal order follows playback progress.
 */
package com.cylara.news.analytics.adobe

/**
 * Playback milestones reported by the video playback handler, in the order they are reached.
 */
enum class VideoEvent {
    NONE,
    VIDEO_START,
    VIDEO_25_PERCENTILE,
    VIDEO_50_PERCENTILE,
    VIDEO_75_PERCENTILE
}
