/*
 * A suspend function object that a flow of WeatherNavRoute can be collected with. The shared
 * BooleanRef acts as the lock that drops routes while a navigation is under way.
 */
package com.cylara.news.ui.weather

import androidx.navigation.NavController
import com.cylara.news.weather.navigation.WeatherNavRoute
import kotlin.jvm.internal.Ref

/**
 * Handles the weather screen's route events: while one navigation is in progress further events
 * are dropped. Ten-day, settings and save-location routes go to the host, which opens them as
 * dialogs; the rest navigate inside the weather graph.
 */
internal class RouteCollector(
    private val navigationInProgress: Ref.BooleanRef,
    private val onRoute: Function1<Any?, Unit>,
    private val navController: NavController
) : suspend (WeatherNavRoute) -> Unit {
    override suspend fun invoke(route: WeatherNavRoute) {
        // Dropped routes are discarded, not queued.
        if (navigationInProgress.element) return
        // Set before branching; the navigate branch never clears it here, so later routes stay
        // dropped until something resets it.
        navigationInProgress.element = true
        if (route is WeatherNavRoute.TenDay || route is WeatherNavRoute.Settings || route is WeatherNavRoute.SaveLocation) {
            onRoute(route)
            // The host's dialog does not change this graph's destination, so the flag is cleared
            // here rather than by the destination listener.
            resetNavigationInProgress(navigationInProgress)
        } else {
            route.routePath?.let { navController.navigate(it) }
        }
    }
}
