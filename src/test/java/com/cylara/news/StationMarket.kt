/*
 * Replaces the object MarketUtils answers from with fixed values: language es-US, flavor local,
 * and every other flag false. Tests call it before building the parts that read these values.
 */
package com.cylara.news

import com.cylara.news.utils.MarketUtils

/**
 * Puts fixed market values (a Spanish-language phone release, version 8.0.2) in place of those the
 * started NbcNews gives, for the tests that wire their parts by hand; the flavor is not read by the
 * tests' paths.
 */
fun setStationMarket() = MarketUtils.setSource(object : MarketUtils {
    override fun getVersionName() = "8.0.2"
    override fun isSpanish() = true
    override fun isTablet() = false
    override fun isAmazonMarket() = false
    override fun isDebug() = false
    override fun isTabletDevice() = false
    override fun getLanguage() = "es-US"
    override fun getFlavor() = "local"
})
