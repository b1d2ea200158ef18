/*
 * Every answer is a constant, so preview output never depends on the device or the build.
 */
package com.cylara.news.ui.compose

import com.cylara.news.utils.MarketUtils

/**
 * Market source for previews, where no Application has called MarketUtils.setSource: answers as
 * this station's phone build does.
 */
class MockMarketUtils : MarketUtils {
    override fun getVersionName(): String = "8.0.2"
    override fun isSpanish(): Boolean = true
    /**
     * Passed as NBCULTheme's market with isTablet left at its default, this false lets darkTheme
     * choose the scheme.
     */
    override fun isTablet(): Boolean = false
    override fun isAmazonMarket(): Boolean = false
    override fun isDebug(): Boolean = true
    override fun isTabletDevice(): Boolean = true
    override fun getLanguage(): String = "es-US"
    override fun getFlavor(): String = "telemundo48"
}
