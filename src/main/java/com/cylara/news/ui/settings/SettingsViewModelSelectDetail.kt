/*
 * Marks the menu item whose detail matches a navigation argument as selected and saves the updated
 * list.
 */
package com.cylara.news.ui.settings

import androidx.lifecycle.viewModelScope
import com.cylara.news.weather.navigation.WeatherSettingsDetail
import kotlinx.coroutines.launch

internal fun SettingsViewModel.processNavigationArguments(detail: WeatherSettingsDetail) {
    viewModelScope.launch {
        // Only the first matching item is used. Other items keep their selected flags, and a
        // detail with no match changes nothing.
        selectedMenuFlow.value.find { it.detail == detail }?.let { selectedItem ->
            val index = selectedMenuState.value.indexOf(selectedItem)
            if (index >= 0) {
                val replacedList = selectedMenuState.value.toMutableList()
                replacedList[index] = replacedList[index].copy(selected = true)
                selectedMenuState.value = replacedList
                savedStateHandle["selectedSettingsMenu"] = replacedList
            }
        }
    }
}
