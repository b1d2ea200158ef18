/*
 * Shows one ad built from the ten-day view model's meta, with its size chosen by device type.
 */
package com.cylara.news.ui.weather.tenday

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cylara.news.ui.compose.NbcAdViewComposable
import com.cylara.news.ui.compose.WeatherAdType
import com.cylara.news.utils.MarketUtils
import com.cylara.news.utils.WeatherAdUtils

@Composable
fun ConditionAdContent(tenDayVM: TenDayVM, modifier: Modifier) {

    // Without meta no ad is requested and the cell renders nothing.
    tenDayVM.meta?.let {
        // Read on every recomposition, not remembered.
        val isTablet = MarketUtils.isTabletDevice()

        // Tablets get a box ad, and the others get a banner.
        val adType = if (isTablet) WeatherAdType.BOX_AD else WeatherAdType.BANNER_AD

        // The ad configuration is rebuilt from meta each time this composes.
        NbcAdViewComposable(
            modifier, WeatherAdUtils.createAds(adType, it, false), true
        )
    }
}
