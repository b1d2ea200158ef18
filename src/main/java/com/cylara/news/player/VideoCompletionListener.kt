/*
 * Lets a host learn when the player reaches the end of playback.
 */
package com.cylara.news.player

/**
 * Callback for the end of a video's playback.
 */
interface VideoCompletionListener {
    fun onVideoComplete()
}
