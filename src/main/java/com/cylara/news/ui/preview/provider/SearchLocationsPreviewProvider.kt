/*
 * Gives search previews one list of five WeatherLocation results built by createWeatherLocation,
 * with ids "1" to "5" and zero coordinates.
 */
package com.cylara.news.ui.preview.provider

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.cylara.news.network.model.WeatherLocation

class SearchLocationsPreviewProvider : PreviewParameterProvider<List<WeatherLocation>> {
    override val values: Sequence<List<WeatherLocation>>
        get() = sequenceOf(listOf(
            createWeatherLocation("1", "NewYork", " NY"),
            createWeatherLocation("2", "San Francisco", "CA"),
            createWeatherLocation("3", "San Antanio", "US"),
            createWeatherLocation("4", "New Jerssy", "US"),
            createWeatherLocation("5", "New Mexico", "US")
        ))

    companion object {
        // Puts id into placeId, city into englishName and countryOrAdmin into
        // administrativeAreaId; locationId is always "0" and countryID and description are empty,
        // so only the name and area fields carry distinguishing text.
        private fun createWeatherLocation(
            id: String,
            city: String,
            countryOrAdmin: String
        ): WeatherLocation {
            return WeatherLocation(
                placeId = id,
                locationId = "0",
                englishName = city,
                administrativeAreaId = countryOrAdmin,
                countryID = "",
                description = "",
                latitude = 0.0,
                longitude = 0.0
            )
        }
    }
}
