package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * The JSON key for the persistent notification flag is spelled "weatherPersistentNotifcation"; it
 * must stay as written to match the payload. A missing flag object is null, which callers need to
 * handle.
 */
data class FeatureFlags(
    // Feature Flag for TVe & nielsen enablement
    @SerializedName("tve")
    private val tve: Flag?,
    @SerializedName("tveAutoPlay")
    private val tveAutoPlay: Flag?,
    @SerializedName("tveChromecast")
    private val tveChromecast: Flag?,
    @SerializedName("tveNielsen")
    private val tveNielsen: Flag?,

    // Android Video Auto Play Feature Flag
    @SerializedName("videoAutoPlay")
    val videoAutoPlay: Flag?,

    // Android Video Continuous Play Feature Flag
    @SerializedName("videoContinuousPlay")
    val videoContinuousPlay: Flag?,

    @SerializedName("weatherNwsAlerts")
    private val weatherNwsAlerts: Flag?,
    @SerializedName("weatherLightningAlerts")
    private val weatherLightningAlerts: Flag?,
    @SerializedName("weatherPrecipitationAlerts")
    private val weatherPrecipitationAlerts: Flag?,
    @SerializedName("weatherSmartRadarNameOverride")
    private val weatherSmartRadarNameOverride: Flag?,
    @SerializedName("weatherPersistentNotifcation")
    private val weatherPersistentNotification: Flag?,
    // Android Picture in Picture Feature Flag
    @SerializedName("pictureInPicture")
    val pictureInPicture: Flag?,
    // Measurement Extension SDK Feature Flag
    @SerializedName("enableOpenMeasureSDKExtension")
    val enableOpenMeasureSDKExtension: Flag?
)
