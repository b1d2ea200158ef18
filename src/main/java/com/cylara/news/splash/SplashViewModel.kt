/*
 * Checks the stored app version when the view model is created, flagging a migration or resetting
 * preferences, and holds the navigation action the splash fragment observes.
 */
package com.cylara.news.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cylara.news.PreferenceStorage
import com.cylara.news.config.ConfigUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class SplashViewModel @Inject constructor(
    val preferenceStorage: PreferenceStorage,
    val configUtils: ConfigUtils
) : ViewModel() {

    init {
        Timber.d("SplashViewModel - init")

        val savedAppVersion = preferenceStorage.getSavedVersion()

        savedAppVersion?.let { savedVersion ->
            if (savedVersion.isNotEmpty()) {
                // For example, "6.3.1" gives major version 6, which is below 7 and sets the
                // migration flag.
                val majorVersion = savedVersion.split(".").firstOrNull()?.toInt()

                if (majorVersion != null && majorVersion < 7) {
                    preferenceStorage.setNeedsMigration(true)
                }
            }
        }

        // Runs after the migration check; a null saved version also differs from "8.0.2", so it
        // triggers the reset too.
        if (preferenceStorage.getSavedVersion() != "8.0.2") {
            preferenceStorage.resetPreferences()
        }
    }

    val navigationTarget: MutableLiveData<Int> = MutableLiveData()
}
