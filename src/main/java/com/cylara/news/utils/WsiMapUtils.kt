/*
 * Helpers for the WSI map: one adds a pin marker at a saved Location, and the other turns a stored
 * map-type title back into a WSIMapType.
 */
package com.cylara.news.utils

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.cylara.news.model.room.Location
import com.cylara.news.model.room.isTwcLocation1
import com.nbcuni.telemundostation.tlmd48.R
import com.weather.pangea.model.overlay.IconBuilder
import com.wsi.mapsdk.map.WSIMap
import com.wsi.mapsdk.map.WSIMapType
import com.wsi.mapsdk.markers.WSIMarkerView
import com.wsi.mapsdk.markers.WSIMarkerViewOptions
import com.wsi.mapsdk.utils.WLatLng

/**
 * Adds a marker for the location to the map.
 *
 */
fun addLocationMarker(map: WSIMap, location: Location): WSIMarkerView {
    // When isTwcLocation1() is true the marker uses ic_location_pin, and every other location gets
    // radar_pin_saved_location.
    val markerIconResource = if (location.isTwcLocation1()) R.drawable.ic_location_pin else R.drawable.radar_pin_saved_location
    val markerIcon: Drawable? = ContextCompat.getDrawable(map.context, markerIconResource)
    // The marker sits at the location's latitude and longitude, and the drawable is loaded with
    // the map's own context.
    val markerViewOption = WSIMarkerViewOptions().position(WLatLng(location.latitude, location.longitude))
    return map.addMarker(markerViewOption.icon(IconBuilder(markerIcon!!).build()))
}

/**
 * Turn map type title to WSIMapType
 */
fun mapTypeFromTitle(title: String?): WSIMapType {
    // Titles are matched exactly against the three listed types. A null or unrecognised title
    // falls through to LIGHT, so LIGHT is also the default.
    return when (title) {
        WSIMapType.LIGHT.title -> WSIMapType.LIGHT
        WSIMapType.DARK.title -> WSIMapType.DARK
        WSIMapType.SATELLITE_DARK.title -> WSIMapType.SATELLITE_DARK
        else -> WSIMapType.LIGHT
    }
}
