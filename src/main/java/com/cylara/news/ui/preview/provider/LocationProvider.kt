/*
 * Supplies previews one fixed Location, the companion's sampleLocation, which other preview code
 * can also reference directly.
 */
package com.cylara.news.ui.preview.provider

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.cylara.news.model.room.Location

class LocationProvider : PreviewParameterProvider<Location> {
    override val values: Sequence<Location>
        get() = sequenceOf(sampleLocation)

    companion object {
       // Built once when the companion initialises, so its sortDate keeps that moment's time in
       // milliseconds for every read.
       val sampleLocation =  Location(
           description = "TwcLocation 2",
           hubId = 0,
           lat = 0.0,
           lon = 0.0,
           city = "NewYork, NY",
           admin = "",
           personaliseTemp = "",
           itemId ="",
           currentLocation = false,
           favorites = false,
           hasLocalNotification = true,
           feed = true,
           notification = true,
           weatherPushNotifications = false,
           sortDate = System.currentTimeMillis().toString()
       )

    }
}
