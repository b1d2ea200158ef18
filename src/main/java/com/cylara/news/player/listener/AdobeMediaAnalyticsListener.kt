/*
 * Forwards ExoPlayer analytics callbacks to AnalyticsManager as media-tracking calls. Play and
 * pause come from playWhenReady. Buffer start, buffer complete and completion come from the
 * playback state, and errors, format changes and dropped-frame events are passed on as well. While
 * the player is actually playing, a runnable on the main-looper handler reports the playhead every
 * 10 seconds; onIsPlayingChanged starts and cancels it and sends a final playhead on stop. Dropped
 * frames and bitrate are cached in fields so each QoE update carries the latest value of both.
 */
package com.cylara.news.player.listener

import android.os.Handler
import android.os.Looper
import androidx.annotation.OptIn
import androidx.media3.common.Format
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.model.room.FastGuideItemModel
import timber.log.Timber
import java.util.concurrent.TimeUnit

@OptIn(UnstableApi::class)
class AdobeMediaAnalyticsListener(
    private val analyticsManager: AnalyticsManager,
    exoPlayer: ExoPlayer,
    private val fastGuideItem: FastGuideItemModel?
) : AnalyticsListener {

    private val player: Player = exoPlayer
    var buffering: Boolean = false
    /**
     * Reused Period instance passed to getPeriod, so reading the live position does not allocate a
     * new one each time.
     */
    private val period = Timeline.Period()
    /**
     * Position of the first positive live sample; live playheads are reported relative to it, and
     * it is cleared whenever the player reports position 0.
     */
    private var liveOffsetMs = 0L
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself every 10000 ms, so it keeps reporting until removeCallbacks runs when
     * playback stops.
     */
    private val tickRunnable: Runnable = Runnable {
        analyticsManager.updatePlayhead(getPlaybackPositionSeconds())
        handler.postDelayed(tickRunnable, 10000)
    }
    private var droppedFrames = 0
    private var bitrate = 0

    /**
     * Returns whole seconds, truncated, so 1999 ms gives 1.0. For live, a position of 5000 ms with
     * positionInWindowMs -120000 gives timeMs 125000. If that is the first positive sample it
     * becomes the offset and yields 0.0, and a later 135000 yields 10.0.
     */
    private fun getPlaybackPositionSeconds(): Double {
        val offsetMs = if (player.isCurrentMediaItemLive) {
            val livePositionMs = player.currentPosition

            if (livePositionMs == 0L)
                liveOffsetMs = 0L

            val timeMs = if (player.currentTimeline.isEmpty()) {
                livePositionMs
            } else {
                val window = player.currentTimeline.getPeriod(player.currentPeriodIndex, period)
                livePositionMs - window.positionInWindowMs
            }

            if (liveOffsetMs == 0L && livePositionMs > 0)
                liveOffsetMs = timeMs

            timeMs - liveOffsetMs
        } else
            player.currentPosition

        return TimeUnit.MILLISECONDS.toSeconds(offsetMs).toDouble()
    }

    override fun onPlayWhenReadyChanged(
        eventTime: AnalyticsListener.EventTime,
        playWhenReady: Boolean,
        reason: Int
    ) {
        super.onPlayWhenReadyChanged(eventTime, playWhenReady, reason)
        if (playWhenReady) {
            Timber.d(player.currentPosition.toString())
            analyticsManager.trackPlay()
            fastGuideItem?.apply {
                analyticsManager.trackFastGuideItem(this)
            }
        } else {
            // A pause is reported whenever playback is paused or told not to start.
            analyticsManager.trackPause()
        }
    }

    override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
        super.onIsPlayingChanged(eventTime, isPlaying)
        if (isPlaying) {
            // Posting rather than delaying sends one playhead at once and then starts the 10 s
            // cycle.
            handler.post(tickRunnable)
        } else {
            // Cancels the pending tick before the final report, so no further periodic update
            // follows a stop.
            handler.removeCallbacks(tickRunnable)
            //updatePlayhead
            analyticsManager.updatePlayhead(getPlaybackPositionSeconds())
        }
    }

    override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, playbackState: Int) {
        super.onPlaybackStateChanged(eventTime, playbackState)
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                buffering = true
                analyticsManager.trackBufferStart()
            }
            Player.STATE_READY -> {
                if (buffering) {
                    buffering = true
                    analyticsManager.trackBufferComplete()
                }
            }
            Player.STATE_ENDED -> {
                analyticsManager.trackComplete()
            }
        }
    }

    override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
        super.onPlayerError(eventTime, error)
        analyticsManager.trackError("${error.errorCode}-${error.errorCodeName}")
    }

    override fun onVideoInputFormatChanged(eventTime: AnalyticsListener.EventTime, format: Format, decoderReuseEvaluation: DecoderReuseEvaluation?) {
        super.onVideoInputFormatChanged(eventTime, format, decoderReuseEvaluation)
        // Cached so onDroppedVideoFrames can report it alongside its own count.
        bitrate = format.bitrate
        analyticsManager.updateQoE(droppedFrames.toLong(), bitrate.toLong())
        analyticsManager.trackBitrateChange()
    }

    override fun onDroppedVideoFrames(eventTime: AnalyticsListener.EventTime, droppedFrames: Int, elapsedMs: Long) {
        super.onDroppedVideoFrames(eventTime, droppedFrames, elapsedMs)
        // Stores the count from this event, replacing rather than adding to the earlier value.
        this.droppedFrames = droppedFrames
        analyticsManager.updateQoE(droppedFrames.toLong(), bitrate.toLong())
        analyticsManager.trackBitrateChange()
    }

}
