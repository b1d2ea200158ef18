package com.cylara.news.weather.twcalerts

/**
 * Keeps the device's TWC weather-alert registration in line with the alert preference.
 */
interface TwcAlertsManager {
    /**
     * Registers for alerts when weather alerts are enabled, unregisters otherwise.
     */
    fun syncAlerts()
}
