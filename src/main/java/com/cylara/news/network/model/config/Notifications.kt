package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName
import com.cylara.news.network.model.Endpoints

/**
 * The config's Notifications section.
 */
class Notifications(
    @SerializedName("siteCode") val siteCode: String?,
    @SerializedName("endpoints") val endpoints: Endpoints?,
    @SerializedName("lightningAlerts") val lightningAlerts: LightningAlerts?,
    @SerializedName("nwsAlerts") val nwsAlerts: NwsAlerts?,
    @SerializedName("precipitationAlerts") val precipitationAlerts: PrecipitationAlerts?,
)

/**
 * Lightning alert settings: the range around a place and the strike sub types.
 */
class LightningAlerts(
    @SerializedName("maxRange") val maxRange: Int?,
    @SerializedName("subTypes") val subTypes: String?,
)

/**
 * National Weather Service alert settings: the alert sub types, comma separated.
 */
class NwsAlerts(
    @SerializedName("subTypes") val subTypes: String?,
)

/**
 * Precipitation alert settings: how often and how far ahead rain is announced.
 */
class PrecipitationAlerts(
    @SerializedName("freq") val freq: Int?,
    @SerializedName("maxStartTime") val maxStartTime: Int?,
)
