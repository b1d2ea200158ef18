package com.cylara.news.utils

import com.cylara.news.network.model.Meta
import com.cylara.news.ui.compose.WeatherAdType
import com.cylara.news.ui.model.Ads

object WeatherAdUtils {

    /**
     * Creates a weather Ads instance.
     *
     * @param adType The Weather ad type.
     * @param meta The meta returned from the Weather given location.
     * @param fluidExpandable Indicates if the ads can be fluid.
     * @return An Ads instance.
     */
    fun createAds(adType: WeatherAdType, meta: Meta, fluidExpandable: Boolean): Ads {
        // The Spanish market uses a separate ad unit path. The same value also feeds setPath.
        val adUnitId = if (MarketUtils.isSpanish()) "/el-tiempo" else "/weather"
        return Ads().apply {
            this.adUnitId = adUnitId
            // With no sponsor the id is an empty string, never null.
            this.sponsorId = meta.sponsor?.id ?: ""
            this.context = meta.context
            this.path = adUnitId
            when (adType) {
                WeatherAdType.BANNER_AD -> {
                    // Phone and tablet sizes are identical for each type. The banner is 320x50 and
                    // the box is 300x250.
                    width = 320
                    height = 50
                    widthTablet = 320
                    heightTablet = 50
                }
                WeatherAdType.BOX_AD -> {
                    width = 300
                    height = 250
                    widthTablet = 300
                    heightTablet = 250
                    // Only box ads can be fluid. Other types leave fluidAd at its default.
                    fluidAd = fluidExpandable
                }
                else -> {}
            }
        }
    }
}
