/*
 * Holds the advertising ID and the limit-ad-tracking flag taken from AdvertisingIdClient.Info.
 * When tracking is limited, the shared DEFAULT instance is used instead.
 */
package com.cylara.news.videoplayer.ads

import com.google.android.gms.ads.identifier.AdvertisingIdClient

class AdvertisingIdInfo(val limitAdTracking: Boolean, private val advertisingId: String) {

    /**
     * Reading id maps the stored ZERO_UUID to an empty string, so DEFAULT.id is always empty.
     */
    val id: String
        get() = if (ZERO_UUID.equals(advertisingId)) "" else advertisingId

    companion object {
        private const val ZERO_UUID = "00000000-0000-0000-0000-000000000000"
        val DEFAULT = AdvertisingIdInfo(true, ZERO_UUID)

        fun fromClientInfo(info: AdvertisingIdClient.Info): AdvertisingIdInfo {
            // When tracking is limited, the client's id is ignored. Otherwise a null id becomes an
            // empty string.
            return if (info.isLimitAdTrackingEnabled) DEFAULT
            else AdvertisingIdInfo(false, info.id ?: "")
        }
    }
}
