/*
 * Keeps the settings menu list in a StateFlow and copies every change into SavedStateHandle under
 * "selectedSettingsMenu", so the selection survives the view model being recreated. goTo moves the
 * selection and reports the tap to analytics. Extension functions in this package update
 * selectedMenuState and savedStateHandle the same way. A shared flow carries a Unit event for
 * destroy notifications.
 */
package com.cylara.news.ui.settings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.news.BuildInfo
import com.cylara.news.PreferenceStorage
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.adobe.ActionModule
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    val info: BuildInfo,
    val preferenceStorage: PreferenceStorage,
    val analyticsManager: AnalyticsManager,
) : ViewModel() {

    var initialized = false

    /**
     * Restores the saved list if there is one; otherwise it starts from getSettingMenuItems with
     * nothing selected.
     */
    val selectedMenuState = MutableStateFlow(
        savedStateHandle["selectedSettingsMenu"] ?: getSettingMenuItems()
    )
    val selectedMenuFlow = selectedMenuState.asStateFlow()

    // one-off events
    val mutableEvents = MutableSharedFlow<Unit>()
    val events = mutableEvents
    /**
     * Emits inside a coroutine because emit can suspend. The flow has no replay, so an event sent
     * while nothing is collecting is lost.
     */
    fun emitOnDestroy() {
        viewModelScope.launch {
            mutableEvents.emit(Unit)
        }
    }

    /**
     * A null target only clears the current selection and sends no tracking. Example: if item 0 is
     * selected, goTo(item 2) leaves item 0 unselected and item 2 selected.
     */
    fun goTo(targetItem: SettingsMenuListItem?) {
        targetItem?.let {
            analyticsManager.trackWeatherModule(ActionModule.SETTINGS, it.trackingName)
        }
        viewModelScope.launch {
            // Deselect the currently selected item and select the target one
            val currentItem = selectedMenuState.value.find { it.selected }
            val updatedCurrentItem =
                (currentItem?.let { it.copy(selected = false) })
            // Both indices come from the list before it is changed. indexOf uses data-class
            // equality, so the selected flag is part of the match.
            val currentItemIndex = selectedMenuState.value.indexOf(currentItem)
            val targetItemIndex =
                (if (targetItem != null) selectedMenuState.value.indexOf(targetItem) else null)

            val replacedList = selectedMenuState.value.toMutableList()
            updatedCurrentItem?.let { replacedList[currentItemIndex] = it }
            targetItemIndex?.let {
                replacedList[it] =
                    targetItem!!.copy(selected = true)
            }
            selectedMenuState.value = replacedList
            // Saving the same list here lets the constructor restore it after recreation.
            savedStateHandle["selectedSettingsMenu"] = replacedList
        }

    }

    companion object
}
