/*
 * Immutable player settings, parcelable so a single instance can travel in a Bundle between
 * screens.
 */
package com.cylara.news.player

import android.os.Parcelable
import com.cylara.news.model.room.FastGuideItemModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayerConfig (
    val hidePlayPause: Boolean,
    val canShowPip: Boolean,
    val isMutedDefault: Boolean,
    val isRefreshTime: Long?,
    val appVersionName: String,
    val fastGuide: FastGuideItemModel?,
    val sitePage: String?
) : Parcelable
