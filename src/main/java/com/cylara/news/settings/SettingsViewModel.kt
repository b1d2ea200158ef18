/*
 * Empty ViewModel for the settings screen with no state or methods.
 */
package com.cylara.news.settings

import androidx.lifecycle.ViewModel

class SettingsViewModel : ViewModel()
