/*
 * Holds the hourly forecast graph selection, read from PreferenceStorage when the view model is
 * built. LiveData receives the raw stored string, Compose state receives the parsed
 * HourlyGraphType, and the StateFlow starts empty.
 */
package com.cylara.news.weather

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cylara.news.PreferenceStorage
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.config.ConfigUtils
import com.cylara.news.ui.forecast.hourly.HourlyGraphType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class HourlyViewModel @Inject
    constructor(
        preferenceStorage: PreferenceStorage,
        configUtils: ConfigUtils,
        appContext : Context,
        analyticsManager: AnalyticsManager
    ) : ViewModel() {
    val preferenceStorage = preferenceStorage
    val analyticsManager = analyticsManager

    val graphTypeLiveData = MutableLiveData(preferenceStorage.getHourlyGraphType())

    // Starts as null, unlike the other two holders, which start from the stored preference.
    private val _graphTypeFlow = MutableStateFlow<HourlyGraphType?>(null)
    val graphTypeFlow: StateFlow<HourlyGraphType?> = _graphTypeFlow
    // A null or empty stored string falls back to TEMP_PRECIP; a non-empty string that names no
    // constant makes valueOf throw IllegalArgumentException.
    val graphTypeState = mutableStateOf(preferenceStorage.getHourlyGraphType().takeIf { it?.isNotEmpty() == true }
        ?.let {
            HourlyGraphType.valueOf(it)
        }
        ?: HourlyGraphType.TEMP_PRECIP)
}
