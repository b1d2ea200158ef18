/*
 * Describes one selectable map style: an optional name, title and preview resources, and a
 * tracking action.
 */
package com.cylara.news

import com.cylara.news.analytics.adobe.WeatherActionName

data class MapType(
    val name: String?,
    val title: Int,
    val drawable: Int,
    val trackingName: WeatherActionName
)
