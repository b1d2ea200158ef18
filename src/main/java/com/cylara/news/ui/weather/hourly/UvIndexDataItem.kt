/*
 * Pairs a UV band's description string resource with its icon tint colour.
 */
package com.cylara.news.ui.weather.hourly

data class UvIndexDataItem(val descResId: Int, val iconTint: Int)
