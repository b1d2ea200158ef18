/*
 * Answers update questions from the stored preferences and starts an App Center Distribute update
 * check on request.
 */
package com.cylara.news.di

import com.microsoft.appcenter.distribute.Distribute
import com.cylara.news.PreferenceStorage
import com.cylara.news.core.other.UpdateChecker
import com.cylara.news.utils.MarketUtils

class UpdateCheckerImpl(private val preferenceStorage: PreferenceStorage?) : UpdateChecker {
    override fun isUpdateAvailable(): Boolean {
        // True only in dev builds with the automatic update check switched on.
        return MarketUtils.isDebug() && preferenceStorage!!.autoUpdateCheckEnabled
    }

    override fun isUpdateRequired(): Boolean {
        // Passes through the stored decision on whether the update message should be shown.
        return preferenceStorage!!.shouldShowUpdateMessage()
    }

    override fun checkForUpdates() {
        // Distribute is switched on first, so the check runs with the module enabled.
        Distribute.setEnabled(true)
        Distribute.checkForUpdate()
    }
}
