/*
 * Saves the module order from the reorder screen and then flags the weather layout as updated.
 */
package com.cylara.news.ui.settings

import androidx.lifecycle.viewModelScope
import com.cylara.news.ui.forecast.WeatherModule
import kotlinx.coroutines.launch

internal fun SettingsViewModel.updateLayout(modules: List<WeatherModule>) {
    viewModelScope.launch {
        // Only reorderable modules are stored, by name, in the order given.
        preferenceStorage.setWeatherModules(modules.filter {
            it.isReorderable
        }.map {
            it.moduleName
        })
        preferenceStorage.markWeatherLayoutUpdated()
    }
}
