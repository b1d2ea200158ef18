package com.cylara.news.analytics.adobe

import com.adobe.marketing.mobile.AdobeCallbackWithError
import com.adobe.marketing.mobile.AdobeError
import com.adobe.marketing.mobile.Identity
import timber.log.Timber

class ExperienceCloudIdCallback(private val analyticsManager: AdobeAnalyticsManager) : AdobeCallbackWithError<String?> {
    override fun fail(error: AdobeError?) {
        // The count is shared across all callbacks, so retries stop once it exceeds 5, no matter
        // which attempt failed.
        analyticsManager.identityErrorCount++
        Timber.d("ExperienceCloudId: %s", error)
        // Try to get cached ID if available
        val cachedId = analyticsManager.preferenceStorage.getExperienceCloudId()
        // A cached ID answers the failure without retrying. Each retry creates a fresh callback on
        // the same manager.
        if (cachedId != null) {
            analyticsManager.experienceCloudIdChannel.trySend(cachedId)
        } else if (analyticsManager.identityErrorCount <= 5) {
            // Retry getting the ID if no cached value exists
            Identity.getExperienceCloudId(ExperienceCloudIdCallback(analyticsManager))
        }
    }

    /**
     * The value is cached before it is sent, so a later start finds it in preferences. A null is
     * both stored and sent.
     */
    override fun call(experienceCloudID: String?) {
        Timber.d("ExperienceCloudId: %s", experienceCloudID)
        // Cache the ID
        analyticsManager.preferenceStorage.setExperienceCloudId(experienceCloudID)
        // Send the ID through the channel
        analyticsManager.experienceCloudIdChannel.trySend(experienceCloudID)
    }
}
