/*
 * Tab click handler that writes the tab's key into the shared selection state, which the tab row
 * reads to mark the selection, then reports that key as a top-navigation action.
 */
package com.cylara.news.ui.weather

import androidx.compose.runtime.MutableState
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.viewmodel.ComposeWeatherViewModel

internal class TabSelectAction(
    private val state: MutableState<String>,
    private val tabName: String,
    private val model: ComposeWeatherViewModel
) : Function0<Unit> {
    override fun invoke() {
        this.state.value = this.tabName
        this.model.analyticsManager.trackModuleAction(ActionModule.TOP_NAVIGATION, this.tabName)
    }
}
