/*
 * Packages the arguments for the weatherHome composable so it can be called as a parameterless
 * object. Invoking it forwards every field unchanged: tabName becomes the selected tab string and
 * onTabChanged becomes the route callback.
 */
package com.cylara.news.ui.weather

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import com.cylara.news.network.model.config.TabBarItem
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.viewmodel.MapViewModel
import com.cylara.news.weather.HourlyViewModel
import com.cylara.news.weather.navigation.WeatherNavRoute

class WeatherHomeTabContent(
    private val weatherViewModel: ComposeWeatherViewModel,
    private val locationViewModel: LocationViewModel,
    private val hourlyViewModel: HourlyViewModel,
    private val mapViewModel: MapViewModel,
    private val tabBarItem: TabBarItem,
    private val fragment: Fragment,
    private val tabName: String,
    private val onTabChanged: (WeatherNavRoute) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Because the values are fixed at construction, showing a different tab needs a new
        // instance.
        weatherHome(
            weatherViewModelParam = weatherViewModel,
            locationViewModelParam = locationViewModel,
            hourlyViewModelParam = hourlyViewModel,
            mapViewModelParam = mapViewModel,
            tabBarItem = tabBarItem,
            fragment = fragment,
            selectedTabNameStr = tabName,
            onRoute = onTabChanged
        )
    }
}
