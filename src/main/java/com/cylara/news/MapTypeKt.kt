/*
 * Lists the three map styles offered, light, dark and satellite, each with a title, a preview
 * drawable and a tracking action.
 */
package com.cylara.news

import com.cylara.news.analytics.adobe.WeatherActionName
import com.nbcuni.telemundostation.tlmd48.R

/**
 * The name values are plain strings, unlike the resource IDs, so a typo here is not caught at
 * build time.
 */
val mapTypes = listOf(
    MapType(
        name = "Light",
        title = R.string.map_type_standard,
        drawable = R.drawable.map_view_light,
        trackingName = WeatherActionName.LIGHT
    ),
    MapType(
        name = "Dark",
        title = R.string.map_type_dark,
        drawable = R.drawable.map_view_dark,
        trackingName = WeatherActionName.DARK
    ),
    MapType(
        name = "SatelliteDark",
        title = R.string.map_type_satellite,
        drawable = R.drawable.map_view_satellite,
        trackingName = WeatherActionName.SATELLITE
    )
)
