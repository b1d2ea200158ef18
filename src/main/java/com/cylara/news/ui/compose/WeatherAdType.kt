/*
 * ConditionAdContent picks BOX_AD on tablet devices and BANNER_AD everywhere else.
 */
package com.cylara.news.ui.compose

/**
 * The ad sizes the weather screens place: a 320x50 banner or a 300x250 box.
 */
enum class WeatherAdType {
    BANNER_AD,
    BOX_AD,
}
