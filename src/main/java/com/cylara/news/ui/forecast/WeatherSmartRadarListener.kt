package com.cylara.news.ui.forecast

import android.content.Context
import com.cylara.news.network.model.config.Radars
import com.wsi.mapsdk.radar.OnSmartRadarListener

/**
 * The map's smart radar listener, holding the configured radars it was set up with.
 */
class WeatherSmartRadarListener(
    val context: Context,
    val radars: ArrayList<Radars>?,
) : OnSmartRadarListener
