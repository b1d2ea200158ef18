/*
 * Pushes shared-preference changes into one of two view models, chosen by the kind code. On each
 * change, the key is matched against a fixed set of keys. A match either starts a background
 * refresh or posts the freshly read preference value to a LiveData field, so observers update.
 * Keys outside the set are ignored. The view model is cast on every change, so it must be of the
 * type that kind selects.
 */
package com.cylara.news.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.news.ui.forecast.WeatherModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// kind 0 serves a ComposeWeatherViewModel, any other value a MapViewModel
class PreferenceChangeListener(val viewModel: ViewModel, val kind: Int) :
    SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        when (kind) {
            0 -> {
                (viewModel as ComposeWeatherViewModel).apply {
                    when (key) {
                        "temperature_value",
                        "pref_current_condition",
                        "pref_current_condition_icon" -> viewModelScope.launch(Dispatchers.IO) {
                            refresh(false, true)
                        }
                        "pref_weather_default_layout" -> {
                            // postValue may be called from any thread; if several posts land
                            // before the main thread runs, observers see only the last one.
                            modulesLiveData.postValue(
                                WeatherModule.fromModuleNames(preference.getDefaultLayoutPreference())
                            )
                        }
                        "pref_weather_onboarding" -> {
                            // Any change to this key posts true, whatever value was stored.
                            alertsEnabledLiveData.postValue(true)
                        }
                    }
                }
            }
            else -> {
                (viewModel as MapViewModel).apply {
                    // Each map key re-reads its stored value and mirrors it into the matching
                    // LiveData.
                    when (key) {
                        "SELECTED_OVERLAYS" -> selectedSetData.postValue(
                            preference.getSelectedOverlays()
                        )
                        "SELECTED_LAYER" -> selectedLayerNameData.postValue(
                            preference.selectedRadarLayerName
                        )
                        "MAP_TYPE" -> savedRadarTypeData.postValue(
                            preference.selectedMapType
                        )
                        "pref_auto_play_radar" -> preferredModeData.postValue(
                            preference.autoPlayRadar
                        )
                    }
                }
            }
        }
    }
}
