/*
 * Clears a shared navigation-in-progress flag each time the NavController reports a new
 * destination. Code that holds the same Ref.BooleanRef can then start another navigation.
 */
package com.cylara.news.ui.weather

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class NavDestinationListener(
    private val scope: CoroutineScope,
    private val navigationInProgress: Ref.BooleanRef
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Reset the navigation flag in a coroutine
        scope.launch {
            // The reset runs inside a coroutine launched on the scope, so it is skipped if the
            // scope is already cancelled.
            navigationInProgress.element = false
        }
    }
}
