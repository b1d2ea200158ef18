/*
 * Disposable effect body that wires navigation for the weather home screen while the effect is
 * active. Each run creates a fresh in-progress flag and shares it between a destination listener
 * registered on the NavController and a route collector fed by the view model's navigation events.
 * The collection is launched in the given scope. Disposing removes the listener.
 */
package com.cylara.news.ui.weather

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavController
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class WeatherHomeEffect(
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val model: ComposeWeatherViewModel,
    private val onRoute: Function1<Any?, Unit>
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        // A Ref.BooleanRef lets the listener and the collector hold the same mutable flag object
        // instead of separate copies of a Boolean value.
        val navigationInProgress = Ref.BooleanRef()
        val navDestinationListener = NavDestinationListener(
            scope, navigationInProgress
        )
        this.navController.addOnDestinationChangedListener(navDestinationListener)
        this.scope.launch {
            // collectLatest cancels handling of a previous navigation event when a newer one
            // arrives, so only the latest event is acted on.
            this@WeatherHomeEffect.model.navigationEventsView.collectLatest(
                RouteCollector(
                    navigationInProgress,
                    this@WeatherHomeEffect.onRoute,
                    this@WeatherHomeEffect.navController
                )
            )
        }
        return object : DisposableEffectResult {
            override fun dispose() {
                // This must be the same listener instance that was added, or the NavController
                // would keep reporting destination changes to it.
                this@WeatherHomeEffect.navController.removeOnDestinationChangedListener(navDestinationListener)
            }
        }
    }
}
