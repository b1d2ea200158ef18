/*
 * Exposes the two temperature unit choices as a flow of (selected, unit) pairs read from
 * preference storage. On creation it registers a change listener that re-emits the list, and it
 * unregisters that listener when cleared.
 */
package com.cylara.news.ui.settings

import androidx.lifecycle.ViewModel

import com.cylara.news.PreferenceStorage
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.core.SharedPreferenceStorage

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class TemperatureUnitViewModel @Inject constructor(
    val preferences: PreferenceStorage,
    val analytics: AnalyticsManager
) : ViewModel() {

    internal val mutableOptions = MutableStateFlow(buildOptions())
    val options: StateFlow<List<Pair<Boolean, TemperatureUnitType>>> = mutableOptions

    /**
     * Exactly one pair is true, e.g. showFahrenheitValues false gives [(false, FAHRENHEIT), (true,
     * CELSIUS)].
     */
    internal fun buildOptions(): List<Pair<Boolean, TemperatureUnitType>> {
        return listOf(
            preferences.showFahrenheitValues to TemperatureUnitType.FAHRENHEIT,
            !preferences.showFahrenheitValues to TemperatureUnitType.CELSIUS
        )
    }

    private val listener = TemperatureUnitPreferenceListener(this)

    /**
     * The cast throws unless storage is a SharedPreferenceStorage; this block must stay below
     * listener, since initializers run in order and listener would otherwise be null.
     */
    init {
        (preferences as SharedPreferenceStorage).registerChangeListener(listener)
    }

    override fun onCleared() {
        super.onCleared()
        (preferences as SharedPreferenceStorage).unregisterChangeListener(listener)
    }
}
