/*
 * Marks weather onboarding as completed in preference storage, from a view model coroutine.
 */
package com.cylara.news.ui.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun SettingsViewModel.onboardingCompleted() {
    viewModelScope.launch {
        preferenceStorage.setWeatherOnboardingCompleted()
    }
}
