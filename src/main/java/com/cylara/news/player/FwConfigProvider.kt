package com.cylara.news.player

import com.cylara.news.videoplayer.ads.FwConfig

class FwConfigProvider {
    companion object {
        @JvmField
        val configs = mutableMapOf<FwEnvironment, Any>()

        /**
         * The ad server settings of the environment, built once from the configured network id,
         * with the current GPP consent values.
         */
        fun getConfig(
            fwEnvironment: FwEnvironment,
            defaultNetworkId: String,
            gppConsent: String?,
            gppSid: String?
        ): FwConfig {
            val base = configs.getOrPut(fwEnvironment) {
                val networkId = defaultNetworkId.toIntOrNull() ?: 0
                val host = if (fwEnvironment == FwEnvironment.DEV) "demo" else Integer.toHexString(networkId)
                FwConfig("https://$host.v.fwmrm.net/ad/g/1", networkId, defaultNetworkId, networkId, null, null)
            } as FwConfig
            return base.copy(gppConsentStr = gppConsent, gppSID = gppSid)
        }
    }

    enum class FwEnvironment {
        DEV, PROD
    }
}
