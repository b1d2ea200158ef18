/*
 * Pushes a rebuilt temperature option list into the view model's state flow whenever the matching
 * preference key changes.
 */
package com.cylara.news.ui.settings

import android.content.SharedPreferences

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

class TemperatureUnitPreferenceListener(
    private val viewModel: TemperatureUnitViewModel
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        if (key == "temperature_value") {
            viewModel.viewModelScope.launch {
                // Reads storage again through buildOptions; the callback's preferences argument is
                // not used.
                viewModel.mutableOptions.emit(viewModel.buildOptions())
            }
        }
    }
}
