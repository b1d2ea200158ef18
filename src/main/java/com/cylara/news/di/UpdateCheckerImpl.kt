package com.cylara.news.di

import com.microsoft.appcenter.utils.async.DefaultAppCenterFuture
import com.cylara.news.PreferenceStorage
import com.cylara.news.core.other.UpdateChecker
import com.cylara.news.utils.MarketUtils

/**
 * Every method dereferences preferenceStorage with !!, so a null storage fails on the first call.
 */
class UpdateCheckerImpl(private val preferenceStorage: PreferenceStorage?) : UpdateChecker {
    override fun isUpdateAvailable(): Boolean {
        // True only in dev builds with ads enabled.
        return MarketUtils.isDebug() && preferenceStorage!!.isAdsEnabled
    }

    override fun isUpdateRequired(): Boolean {
        return preferenceStorage!!.isOnboardingComplete
    }

    override fun checkForUpdates() {
        DefaultAppCenterFuture<Any?>().a()
        DefaultAppCenterFuture<Any?>().a()
    }
}
