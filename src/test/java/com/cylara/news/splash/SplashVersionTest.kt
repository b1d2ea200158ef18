/*
 * Seeds a saved version name straight into the app-named preferences file, then builds the splash
 * view model over real preferences, which runs the version check as it is created. The four cases
 * cover a different version, one below 7, none saved, and the current one. Each then reads the
 * saved version and, where it matters, the alert-inbox flag through the preference storage.
 */
package com.cylara.news.splash

import android.app.Application
import android.content.Context
import androidx.preference.PreferenceManager
import com.cylara.news.config.ConfigDataStore
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.SharedPreferenceStorage
import com.cylara.news.core.utils.WeatherLocationHelper
import com.cylara.news.setStationMarket
import com.nbcuni.telemundostation.tlmd48.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * The splash's start-up check: preferences saved by another version of the app are reset to this
 * version (8.0.2), and those from before version 7 are marked for migration.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class SplashVersionTest {

    private lateinit var app: Application
    private lateinit var preferences: SharedPreferenceStorage
    private lateinit var configUtils: ConfigUtils

    @Before
    fun setUp() {
        // Runs before any preferences or config are built.
        setStationMarket()
        app = RuntimeEnvironment.getApplication()
        preferences = SharedPreferenceStorage(app, lazy { PreferenceManager.getDefaultSharedPreferences(app) })
        configUtils = ConfigUtils(ConfigDataStore(app, false, WeatherLocationHelper()), app)
    }

    /**
     * Writes version_name into the preferences file named after the app's name string; commit
     * writes synchronously, so the value is stored before the view model reads it.
     */
    private fun saveVersion(version: String) {
        app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE)
            .edit().putString("version_name", version).commit()
    }

    @Test
    fun anotherVersionIsReset() {
        saveVersion("7.3.1")

        // Creating the view model alone runs the check; no method call follows.
        SplashViewModel(preferences, configUtils)

        assertEquals("8.0.2", preferences.getSavedVersion())
        // 7.3.1 differs from 8.0.2 but is not below 7, so the inbox flag stays unset.
        assertFalse(preferences.isOneTimeAlertInboxCleared)
    }

    @Test
    fun aVersionBeforeSevenIsResetAndMigrated() {
        saveVersion("6.4.1")

        SplashViewModel(preferences, configUtils)

        assertEquals("8.0.2", preferences.getSavedVersion())
        // 6.4.1 is below 7, so the reset also sets the inbox-cleared flag.
        assertTrue(preferences.isOneTimeAlertInboxCleared)
    }

    @Test
    fun noSavedVersionIsReset() {
        // With nothing saved, the check still writes the current version.
        SplashViewModel(preferences, configUtils)

        assertEquals("8.0.2", preferences.getSavedVersion())
    }

    @Test
    fun theAppsVersionIsKept() {
        saveVersion("8.0.2")

        SplashViewModel(preferences, configUtils)

        assertEquals("8.0.2", preferences.getSavedVersion())
        assertFalse(preferences.isOneTimeAlertInboxCleared)
    }
}
