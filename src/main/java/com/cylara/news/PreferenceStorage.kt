/*
 * Declares the persisted app settings: onboarding flags, visit and session tracking, dismissed
 * news ids, consent values, device and push tokens, weather display, radar and overlay choices,
 * ongoing-notification options, alert timing and environment flags. Only the contract is shown, so
 * storage keys and defaults depend on the implementation.
 */
package com.cylara.news

/**
 * Adds setters and other app preferences on top of the GPP reads.
 */
interface PreferenceStorage : PreferenceFacade {
    val isOnboardingComplete: Boolean
    fun markOnboardingCompleted()
    val isWelcomeSeen: Boolean
    fun markOnboardingSeen()
    fun setWeatherOnboardingCompleted()
    fun isWeatherAlertsEnabled(): Boolean

    fun getSavedVersion(): String?
    fun resetPreferences()
    fun setNeedsMigration(value: Boolean)
    val isOneTimeAlertInboxCleared: Boolean

    fun saveFetchTime(value: Long)
    fun getLastConfigUpdateTime(): Long
    fun saveAppStopTime(value: Long)
    fun getLastSessionMillis(): Long

    fun getLastVisitMillis(): Long
    fun setLastVisitMillis(value: Long)
    fun getVisitCount(): Int
    fun setVisitCount(value: Int)
    fun getStoredMonth(): String?
    fun setStoredMonth(value: String?)
    fun isReturningVisitor(): Boolean
    fun recordSession()
    fun getExperienceCloudId(): String?
    fun setExperienceCloudId(value: String?)
    fun getHomePage(): String?
    fun setHomePage(value: String?)

    /**
     * Each dismissed id is read through a property and written through its own save method.
     */
    val dismissedBreakingNewsId: Int
    fun saveClosedBreakingId(value: Int)
    val dismissedExclusiveNewsId: Int
    fun saveClosedExclusiveId(value: Int)
    val dismissedBroadcastNewsId: Int
    fun saveClosedBroadcastId(value: Int)

    /**
     * OneTrustReceiver writes "1YYN" here when the consent status extra is 0, and "1YNN" for any
     * other value.
     */
    fun setUsPrivacyString(value: String?)
    /**
     * OneTrustReceiver passes 1 when the status extra is 0, and 0 otherwise, including the -1
     * default.
     */
    fun setConsentStatus(value: Int)

    val uniqueDeviceId: String?
    fun setUniqueDeviceId(value: String?)
    val fcmToken: String?
    fun setFcmToken(value: String?)
    fun onTwcRegistered()
    /**
     * Both readable and writable, while registration is only recorded through onTwcRegistered.
     */
    var isTwcUnregistered: Boolean

    val showFahrenheitValues: Boolean
    fun setFahrenheit(value: Boolean)
    val currentConditionIconCode: String?
    val currentConditionMode: String?

    var textSize: Int

    fun getAutoPlaySetting(): Int
    fun setAutoPlay(value: Int)

    fun setOngoingNotificationEnabled(value: Boolean)
    fun isOngoingNotificationEnabled(): Boolean

    fun setOngoingRefreshInterval(value: Int)
    fun getOngoingRefreshInterval(): Int

    fun getDefaultLayoutPreference(): List<String>?
    fun setWeatherModules(list: List<String>?)
    fun hasWeatherModules(): Boolean
    fun markWeatherLayoutUpdated()
    fun getHourlyGraphType(): String?
    fun setHourlyGraphType(value: String?)

    val selectedMapType: String?
    fun setRadarType(value: String?)
    var selectedRadarLayerName: String?
    fun getSelectedOverlays(): Set<String>
    fun setSelectedOverlays(mutableSet: HashSet<String>?)
    val autoPlayRadar: Boolean
    fun setAutoPlayRadar(value: Boolean)

    fun setLastAlertTime(value: Long)
    fun lastAlertCheckTime(): Long

    fun hostPrefix(): String?
    val isTestMode: Boolean
    val isDevEnvironment: Boolean
    /**
     * Declared as a function, separate from the isTestMode and isDevEnvironment properties.
     */
    fun isTestEnvironment(): Boolean
    fun isAnalyticsEnabled(): Boolean
    fun shouldShowUpdateMessage(): Boolean
    fun onUpdatePromptShown()
    fun setForceUpdate(value: Boolean)
    fun isInAppMessagingEnabled(): Boolean
    val autoUpdateCheckEnabled: Boolean
    fun setAutoUpdateCheckEnabled(value: Boolean)

}
