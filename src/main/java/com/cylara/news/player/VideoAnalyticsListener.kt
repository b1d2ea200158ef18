package com.cylara.news.player

import com.cylara.news.analytics.adobe.VideoEvent

/**
 * Interface definition for a callback to be notified of video playback events.
 */
interface VideoAnalyticsListener {
    /**
     * Called when a video event occurred.
     * @param videoEvent The video event that occurred.
     */
    fun onVideoEvent(videoEvent: VideoEvent)
}
