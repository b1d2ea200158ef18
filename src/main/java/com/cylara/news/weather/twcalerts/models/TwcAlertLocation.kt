package com.cylara.news.weather.twcalerts.models

/**
 * This model class contains the following attributes
 *
 * @param id    location id of the alert point
 * @param lat latitude of the alert location point
 * @param lng longitude of the alert location point
 * @param alias alias of the alert location point
 */
data class TwcAlertLocation(
    var id: String,
    var lat: Double,
    var lng: Double,
    var alias: String
)
