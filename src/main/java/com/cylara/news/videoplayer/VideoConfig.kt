package com.cylara.news.videoplayer

import android.os.Parcelable
import com.cylara.news.videoplayer.ads.PrerollConfig
import kotlinx.parcelize.Parcelize

/**
 * Parcelable set of everything needed to play one video: identifiers, display text, stream and
 * share URLs, orientation and privacy flags, and the preroll ad settings in adConfig.
 */
@Parcelize
data class VideoConfig(
    val contentId: Int?,
    val networkObjectId: String?,
    val title: String,
    val publishedDate: String,
    val isLiveStream: Boolean,
    val smilUrl: String,
    val shareUrl: String,
    val supportsLandscape: Boolean,
    val adConfig: PrerollConfig,
    val privacyOptOut: Boolean,
    val path: String,
    val m3u8Url: String?
) : Parcelable
