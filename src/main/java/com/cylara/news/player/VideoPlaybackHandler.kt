/*
 * A main-thread handler that, once a message arrives, keeps posting messages to itself every two
 * seconds and compares position with duration. It holds the player view and listener weakly, so
 * once either is released, no event reaches the listener. The milestone field keeps the last
 * reported stage, so each event is sent at most once.
 */
package com.cylara.news.player

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.cylara.news.analytics.adobe.VideoEvent
import com.cylara.news.videoplayer.view.NbcPlayerView
import java.lang.ref.WeakReference

// Reports playback milestones (start, 25%, 50% and 75%) to the listener
class VideoPlaybackHandler(playerView: NbcPlayerView?, listener: VideoAnalyticsListener?) : Handler(Looper.getMainLooper()) {

    private val listenerRef: WeakReference<VideoAnalyticsListener?> = WeakReference(listener)
    private val viewRef: WeakReference<NbcPlayerView?> = WeakReference(playerView)
    private var milestone: Int = 0

    companion object {
        private const val PERCENTILE_STEP = 0.25f
    }

    override fun handleMessage(msg: Message) {
        val isLiveContent = viewRef.get()?.player?.isCurrentMediaItemLive ?: false
        if (isLiveContent) {
            // A view that is gone counts as started. A position of exactly 0 retries in two
            // seconds, and after VIDEO_START live content is not polled again.
            if (viewRef.get()?.currentPosition?.let { it != 0L } != false) {
                if (milestone == 0) {
                    listenerRef.get()?.onVideoEvent(VideoEvent.VIDEO_START)
                    milestone = 1
                }
            } else {
                sendMessageDelayed(obtainMessage(1), 2000)
            }
        } else {
            val totalDuration = viewRef.get()?.duration
            if (null == viewRef.get() || null == totalDuration || totalDuration != 0L) {
                val duration = viewRef.get()?.duration ?: 0L
                val currentTime = viewRef.get()?.currentPosition ?: 0L

                var milestone = 0
                // Counts down from 5 as the threshold drops by quarters. For example, 30000 ms of
                // 100000 ms stops at the 25% step with milestone 2, and position 0 gives 1.
                if (duration > 0) {
                    milestone = 5
                    var percentile = 1f
                    while (percentile >= 0) {
                        if (currentTime >= duration * percentile) {
                            break
                        }
                        milestone--
                        percentile -= PERCENTILE_STEP
                    }
                }

                // Only the event after the stored milestone is sent, then the stored value jumps
                // to the computed one. With stored 0 and computed 2, VIDEO_START is sent and 2 is
                // kept.
                if (this.milestone < milestone) {
                    this.milestone++
                    val event = when (this.milestone) {
                        1 -> VideoEvent.VIDEO_START
                        2 -> VideoEvent.VIDEO_25_PERCENTILE
                        3 -> VideoEvent.VIDEO_50_PERCENTILE
                        4 -> VideoEvent.VIDEO_75_PERCENTILE
                        else -> VideoEvent.NONE
                    }
                    listenerRef.get()?.onVideoEvent(event)
                    this@VideoPlaybackHandler.milestone = milestone
                }
            }
            sendMessageDelayed(obtainMessage(1), 2000)
        }
    }
}
