/*
 * Parcelable preroll ad settings for one video: FreeWheel section and asset IDs, duration in
 * milliseconds, targeting and app values, per-network request timeouts and the FwConfig server
 * settings.
 */
package com.cylara.news.videoplayer.ads

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrerollConfig(
    val siteSectionId: String,
    val videoAssetId: String,
    val videoDurationInMs: Long,
    val hasPreroll: Boolean,
    val zipCode: String,
    val applicationName: String,
    val playStoreId: String,
    val sensitiveContent: String,
    val requestTimeoutWifi: Double,
    val requestTimeoutMobileCellular: Double,
    val nielsenAppId: String,
    val fwConfig: FwConfig,
) : Parcelable {
    /**
     * An empty companion still lets extension functions and properties be declared on
     * PrerollConfig.Companion.
     */
    companion object
}
