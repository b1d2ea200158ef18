package com.cylara.news.videoplayer.view

import android.content.Context
import android.util.AttributeSet
import androidx.media3.common.C
import androidx.media3.ui.PlayerView

/**
 * The player surface with its controls; reads the playback position and length of the player it
 * shows.
 */
class NbcPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerView(context, attrs, defStyleAttr) {

    /**
     * Position in the current item in milliseconds; 0 without a player.
     */
    val currentPosition: Long
        get() = player?.currentPosition ?: 0L

    /**
     * Length of the current item in milliseconds; 0 without a player or while it is unknown.
     */
    val duration: Long
        get() = player?.duration?.takeIf { it != C.TIME_UNSET } ?: 0L
}
