/*
 * Feeds previews one list of six Location rows built through createLocation, which fixes every
 * field except description, city and the two alert flags. Each read of values rebuilds the list,
 * and each row stamps sortDate with the current time in milliseconds as a string, so sort dates
 * differ between reads.
 */
package com.cylara.news.ui.preview.provider

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.cylara.news.model.room.Location

class LocationListProvider : PreviewParameterProvider<List<Location>> {
    /**
     * The six rows cover one with no alert, one with feed only, and four with
     * weatherPushNotifications only; no row sets both flags.
     */
    override val values: Sequence<List<Location>>
        get() = sequenceOf(listOf(
            createLocation(
                description = "TwcLocation 1",
                city = "Your Location",
                isNwsAlertOn = false,
                isFloodAlertOn = false
            ),
            createLocation(
                description = "TwcLocation 2",
                city = "NewYork, NY",
                isNwsAlertOn = true,
                isFloodAlertOn = false
            ),
            createLocation(
                description = "1",
                city = "San Francisco, CA",
                isNwsAlertOn = false,
                isFloodAlertOn = true
            ),
            createLocation(
                description = "2",
                city = "San Antanio, US",
                isNwsAlertOn = false,
                isFloodAlertOn = true
            ),
            createLocation(
                description = "3",
                city = "New Jerssy, US",
                isNwsAlertOn = false,
                isFloodAlertOn = true
            ),
            createLocation(
                description = "4",
                city = "New Mexico, US",
                isNwsAlertOn = false,
                isFloodAlertOn = true
            )
        ))

    companion object {
        // Maps isNwsAlertOn onto feed and isFloodAlertOn onto weatherPushNotifications, both
        // defaulting to false. Coordinates are 0.0, hubId is 0, the other text fields are empty,
        // and hasLocalNotification and notification are always true.
        private fun createLocation(
            description: String,
            city: String,
            isNwsAlertOn: Boolean = false,
            isFloodAlertOn: Boolean = false
        ): Location {

            return Location(
                description = description,
                hubId = 0,
                lat = 0.0,
                lon = 0.0,
                city = city,
                admin = "",
                personaliseTemp = "",
                itemId = "",
                currentLocation = false,
                favorites = false,
                hasLocalNotification = true,
                feed = isNwsAlertOn,
                notification = true,
                weatherPushNotifications = isFloodAlertOn,
                sortDate = System.currentTimeMillis().toString()
            )
        }
    }
}
