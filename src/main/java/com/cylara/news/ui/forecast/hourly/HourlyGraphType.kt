/*
 * Lists the graph types the hourly forecast can show. Each constant pairs the label and icon its
 * pill displays with a short code and the analytics action name used for tracking. `toString`
 * returns the short code rather than the constant name.
 */
package com.cylara.news.ui.forecast.hourly

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cylara.news.analytics.adobe.WeatherActionName
import com.nbcuni.telemundostation.tlmd48.R

enum class HourlyGraphType(
    @StringRes val labelResId: Int,
    @DrawableRes val icon: Int,
    private val value: String,
    val trackingName: WeatherActionName
) {
    TEMP_PRECIP(
        labelResId = R.string.conditions,
        icon = R.drawable.ic_conditions,
        value = "T_P",
        WeatherActionName.PRECIPITATION
    ),
    TEMP_FEELS_LIKE(
        labelResId = R.string.feels_like_pill,
        icon = R.drawable.ic_feels_like,
        value = "T_F",
        WeatherActionName.FEELS_LIKE
    ),
    TEMP_HUMIDITY(
        labelResId = R.string.humidity,
        icon = R.drawable.ic_humidity,
        value = "T_H",
        WeatherActionName.HUMIDITY
    ),
    WIND(
        labelResId = R.string.wind,
        icon = R.drawable.ic_wind,
        value = "W",
        WeatherActionName.WIND
    ),
    UV_INDEX(
        labelResId = R.string.uv_index,
        icon = R.drawable.ic_uv_index,
        value = "UV",
        WeatherActionName.UV_INDEX
    );

    /**
     * Because `value` is private, this is the only way to read the code. For example,
     * `WIND.toString()` and `"$WIND"` both give `"W"`.
     */
    override fun toString(): String {
        return value
    }
}
