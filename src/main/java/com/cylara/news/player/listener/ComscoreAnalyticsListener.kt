/*
 * Translates ExoPlayer analytics callbacks into comScore streaming notifications through
 * ComScoreManager.analytics. When playback is requested, it builds labels and content metadata
 * from VideoConfig, sets the metadata only at position 0, and then notifies play; otherwise it
 * notifies pause. Playback state maps to buffer start, buffer stop and end, and a player error is
 * also reported as content end. Seeks are bracketed: onSeekStarted notifies seek start and pauses
 * if playback was requested. A seek discontinuity then sets the new start position and resumes
 * play when playWhenReady is still true.
 */
package com.cylara.news.player.listener

import androidx.annotation.OptIn
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import com.comscore.streaming.ContentMetadata
import com.cylara.news.analytics.comscore.ComScoreManager
import com.cylara.news.videoplayer.VideoConfig
import timber.log.Timber

/**
 * Comscore analytics is being used for Video playback
 */
@OptIn(UnstableApi::class)
class ComscoreAnalyticsListener constructor(private val comScoreManager: ComScoreManager,
                                            exoPlayer: ExoPlayer,
                                            private val videoConfig: VideoConfig
) : AnalyticsListener {

    private val player: Player = exoPlayer
    /**
     * Set on STATE_BUFFERING and cleared on the next STATE_READY, so a READY that follows no
     * buffering sends no buffer stop.
     */
    var buffering: Boolean = false

    override fun onPlayWhenReadyChanged(
        eventTime: AnalyticsListener.EventTime,
        playWhenReady: Boolean,
        reason: Int
    ) {
        super.onPlayWhenReadyChanged(eventTime, playWhenReady, reason)
        if (playWhenReady) {
            Timber.d(player.currentPosition.toString())
            val adConfig = videoConfig.adConfig
            val title = videoConfig.title
            val assetId  = adConfig.videoAssetId
            val videoPublishDate = videoConfig.publishedDate
            val duration = adConfig.videoDurationInMs
            val isLive = videoConfig.isLiveStream
            val currentPos = player.currentPosition

            val labels = comScoreManager.buildAnalyticsParams(adConfig.applicationName,
                title,
                assetId,
                videoPublishDate,
                duration)
            // comScore media types: live, long-form on demand, short-form on demand
            val type = if (isLive)
                // Live is chosen regardless of duration. For on-demand content, 900000 ms divides
                // to 15, which is above 10 and gives 112; 300000 ms gives 5 and falls to 111.
                113
            else if (duration/(60*1000) > 10)
                112
            else 111

            val contentMetadata: ContentMetadata = ContentMetadata.Builder()
                .mediaType(type)
                .customLabels(labels)
                .build()
            val analytics = comScoreManager.analytics
            // Metadata is set only at the start of the content, so resuming from a paused position
            // notifies play without setting metadata again.
            if (currentPos == 0L) {
                Timber.d ("Notify Content meta %s", labels)
                analytics.setMetadata(contentMetadata)
            }
            Timber.d ("Notify Content Play")
            analytics.notifyPlay();

        } else {
            val analytics = comScoreManager.analytics
            analytics.notifyPause();
            Timber.d ("Notify Content Pause")
        }
    }

     override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, playbackState: Int) {
        super.onPlaybackStateChanged(eventTime, playbackState)
         val analytics = comScoreManager.analytics
         // Holds the log text of the notification sent. It stays null when no branch notifies,
         // such as READY without prior buffering or STATE_IDLE, so nothing is logged.
         var notifyEventName:String? = null
         when (playbackState) {
            Player.STATE_BUFFERING -> {
                buffering = true
                analytics.notifyBufferStart()
                notifyEventName = "Notify Buffer Start"
            }
            Player.STATE_READY -> {
                if (buffering) {
                    //track buffering event
                    buffering = false
                    analytics.notifyBufferStop()
                    notifyEventName = "Notify Buffer Stop"
                }
            }
            Player.STATE_ENDED -> {
                //track complete
                analytics.notifyEnd();
                notifyEventName = "Notify Content End"
            }
         }

         if (notifyEventName != null) {
             Timber.d(notifyEventName)
         }

    }

    override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
        super.onPlayerError(eventTime, error)
        val analytics = comScoreManager.analytics
        // An error is reported as content end; neither the error code nor its name is passed on.
        analytics.notifyEnd();
        Timber.d ("Notify Content End")
    }

    override fun onPositionDiscontinuity(
        eventTime: AnalyticsListener.EventTime,
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        super.onPositionDiscontinuity(eventTime, oldPosition, newPosition, reason)
        // Only seek discontinuities are handled; every other reason sends nothing.
        when(reason) {
            Player.DISCONTINUITY_REASON_SEEK -> {
                // Reads the player instead of newPosition, so this is the player's position at the
                // time of the callback.
                val newPos = player.currentPosition
                val playWhenReady = player.playWhenReady
                val analytics = comScoreManager.analytics
                analytics.startFromPosition(newPos);
                Timber.d ("Notify Seek End at Position - %d", newPos)
                // Resumes only if playback was requested, mirroring the pause that onSeekStarted
                // sent under the same condition.
                if (playWhenReady) {
                    Timber.d ("Notify Content Play - (Seek End)")
                    analytics.notifyPlay()
                }
            }
        }
    }

    override fun onSeekStarted(eventTime: AnalyticsListener.EventTime) {
        super.onSeekStarted(eventTime)
        // Captured before notifying, so the pause below depends on whether playback was requested
        // when the seek began.
        val playWhenReady = player.playWhenReady
        val analytics = comScoreManager.analytics
        analytics.notifySeekStart();
        Timber.d ("Notify Seek Start")
        if (playWhenReady) {
            Timber.d("Notify Content Pause (Seek Start)")
            analytics.notifyPause();
        }
    }
}
