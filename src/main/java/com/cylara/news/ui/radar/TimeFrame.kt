/*
 * Lists the three radar time windows: past, both and future. Each entry bundles the drawable,
 * string and dimension resource IDs for its scrubber control with the WeatherActionName it reports
 * for analytics.
 */
package com.cylara.news.ui.radar

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cylara.news.analytics.adobe.WeatherActionName
import com.nbcuni.telemundostation.tlmd48.R

/**
 * The fields hold resource IDs, not values, so callers resolve them through Android or Compose
 * resources.
 */
enum class TimeFrame(
    @DrawableRes val iconResId: Int,
    @StringRes val labelResId: Int,
    @DimenRes val widthResId: Int,
    val trackingValue: WeatherActionName,
) {
    PAST(
        R.drawable.ic_radar_past,
        R.string.past,
        R.dimen.radar_scrubber_past_width,
        WeatherActionName.PAST_1_HR,
    ),
    BOTH(
        R.drawable.ic_radar_both,
        R.string.both,
        R.dimen.radar_scrubber_both_width,
        WeatherActionName.BOTH,
    ),
    FUTURE(
        R.drawable.ic_radar_future,
        R.string.future,
        R.dimen.radar_scrubber_future_width,
        WeatherActionName.FUTURE_6_HRS,
    ),
}
