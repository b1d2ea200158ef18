package com.cylara.news.utils

interface MarketUtils {

    fun getVersionName(): String
    fun isSpanish(): Boolean
    fun isTablet(): Boolean
    fun isAmazonMarket(): Boolean
    fun isDebug(): Boolean
    fun isTabletDevice(): Boolean
    fun getLanguage(): String
    fun getFlavor(): String

    /**
     * Market features; this station's market has none of them off and is not a sports network.
     */
    fun isRsn(): Boolean = false
    fun isWatchTabDisabled(): Boolean = false
    fun isTwcAlertsDisabled(): Boolean = false
    fun isCurrentConditionDisabled(): Boolean = false
    fun hasCustomTags(): Boolean = false

    /**
     * The companion delegates to the first source passed to setSource.
     */
    companion object : MarketUtils {
        private lateinit var source: MarketUtils

        /**
         * Cached on first read. Later changes in the source are not seen, and setSource must run
         * before the first call or the lateinit read throws.
         */
        private val isDebugLazy = lazy { source.isDebug() }
        private val versionNameLazy = lazy { source.getVersionName() }
        private val flavorLazy = lazy { source.getFlavor() }
        private val tabletDeviceLazy = lazy { source.isTabletDevice() }

        /**
         * Only the first call takes effect. Later calls are ignored silently.
         */
        fun setSource(marketUtils: MarketUtils) {
            if (!this::source.isInitialized) {
                source = marketUtils
            }
        }

        /**
         * The market source itself: the values the Application set through setSource (for this
         * app the NbcNews instance). Like the other members it throws before setSource has run.
         */
        fun getMarket(): MarketUtils = source

        override fun getVersionName(): String = versionNameLazy.value

        /**
         * Not cached. These calls query the source each time.
         */
        override fun isSpanish(): Boolean = source.isSpanish()

        override fun isTablet(): Boolean = source.isTablet()

        override fun isAmazonMarket(): Boolean = source.isAmazonMarket()

        override fun isDebug(): Boolean = isDebugLazy.value

        override fun isTabletDevice(): Boolean = source.isTabletDevice()

        override fun getLanguage(): String = source.getLanguage()

        override fun getFlavor(): String = flavorLazy.value

        override fun isRsn(): Boolean = source.isRsn()

        override fun isWatchTabDisabled(): Boolean = source.isWatchTabDisabled()

        override fun isTwcAlertsDisabled(): Boolean = source.isTwcAlertsDisabled()

        override fun isCurrentConditionDisabled(): Boolean = source.isCurrentConditionDisabled()
    }
}
