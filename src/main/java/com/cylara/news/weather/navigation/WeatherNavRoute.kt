/*
 * Defines the weather navigation destinations as subclasses of one abstract route, each holding
 * its own arguments; Home alone passes a null route path.
 */
package com.cylara.news.weather.navigation

import com.cylara.news.model.room.Location

abstract class WeatherNavRoute(val routePath: String?) {
    class Home : WeatherNavRoute(null)
    class SaveLocation(val location: Location) : WeatherNavRoute("")
    class Settings(val settingsDetail: WeatherSettingsDetail?): WeatherNavRoute("")
    class TenDay(val dayCount: Int): WeatherNavRoute("")
}
