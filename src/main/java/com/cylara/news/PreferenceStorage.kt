package com.cylara.news

/**
 * Adds setters and other app preferences on top of the GPP reads.
 */
interface PreferenceStorage : PreferenceFacade {
    val isOnboardingComplete: Boolean
    fun markOnboardingCompleted()
    fun isInAppMessagingEnabled(): Boolean = isOnboardingComplete
    val isWelcomeSeen: Boolean
    fun markOnboardingSeen()
    fun setWeatherOnboardingCompleted()
    fun isWeatherAlertsEnabled(): Boolean
    fun getAlertsEnabled(): Boolean = isWeatherAlertsEnabled()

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
    val visitorId: String? get() = getExperienceCloudId()
    fun getSectionName(): String?
    fun setHomePage(value: String?)

    val dismissedBreakingNewsId2: Int
    fun saveClosedBreakingId(value: Int)
    val dismissedExclusiveNewsId2: Int
    fun saveClosedExclusiveId(value: Int)
    val dismissedBroadcastNewsId2: Int
    fun saveClosedBroadcastId(value: Int)

    /**
     * OneTrustReceiver writes "1YYN" when consent status is 0 and "1YNN" otherwise.
     */
    fun setUsPrivacyString(value: String?)
    fun setConsentStatus(value: Int)
    val gpp: String? get() = gppString
    val gppConsent: String? get() = gppString

    val uniqueDeviceId: String?
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("uniqueDeviceIdValue")
    fun getUniqueDeviceId(): String? = uniqueDeviceId
    fun setUniqueDeviceId(value1: String?)
    val deviceId: String? get() = uniqueDeviceId
    val fcmToken: String?
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("fcmTokenValue")
    fun getFcmToken(): String? = fcmToken
    fun setFcmToken(value: String?)
    val address: String? get() = fcmToken
    fun onTwcRegistered()
    var isTwcUnregistered: Boolean

    val showFahrenheitValues: Boolean
    fun setFahrenheit(value: Boolean)
    fun setTemperatureFahrenheit(value: Boolean) = setFahrenheit(value)
    fun isFahrenheit(): Boolean = showFahrenheitValues
    fun isTemperatureFahrenheit(): Boolean = showFahrenheitValues
    val isOptedOutOfSale: Boolean get() = showFahrenheitValues
    val isCelsius: Boolean get() = !showFahrenheitValues
    val isMetricUnit: Boolean get() = !showFahrenheitValues
    val currentConditionIconCode: String?
    val userEmail: String? get() = currentConditionIconCode
    val currentConditionMode: String?
    val countryCode: String? get() = currentConditionMode

    var textSize: Int
    val fontSize: Int get() = textSize

    fun getAutoPlaySetting(): Int
    fun setAutoPlay(value: Int)
    fun setOngoingNotification(value: Int) = setAutoPlay(value)

    fun setOngoingNotificationEnabled(value: Boolean)
    fun isOngoingNotificationEnabled(): Boolean
    val isLocationNotificationsEnabled: Boolean get() = isOngoingNotificationEnabled()

    /**
     * The value is in minutes.
     */
    fun setOngoingRefreshInterval(value: Int)
    fun getOngoingRefreshInterval(): Int
    fun getUpdateIntervalMinutes(): Int = getOngoingRefreshInterval()

    /**
     * Null is possible, so callers must handle it separately from an empty list.
     */
    fun getDefaultLayoutPreference(): List<String>?
    fun getWeatherDefaultLayout(): List<String>? = getDefaultLayoutPreference()
    fun setWeatherModules(list: List<String>?)
    fun setWeatherModuleOrder(list: List<String>?) = setWeatherModules(list)
    fun hasWeatherModules(): Boolean
    fun markWeatherLayoutUpdated()
    fun getHourlyGraphType(): String?
    fun isHourlyGraphEnabled(): String? = getHourlyGraphType()
    fun setHourlyGraphType(value: String?)

    val selectedMapType: String?
    fun getMapType(): String? = selectedMapType
    fun lastRadarType(): String? = selectedMapType
    fun setRadarType(value: String?)
    var selectedRadarLayerName: String?
    fun getSelectedLayer(): String? = selectedRadarLayerName
    fun setRadarScreenSetting(value: String?) {
        selectedRadarLayerName = value
    }
    fun getSelectedOverlays(): Set<String>
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("selectedOverlaysValue")
    val selectedOverlays: Set<String> get() = getSelectedOverlays()
    fun setSelectedOverlays(mutableSet: HashSet<String>?)
    val autoPlayRadar: Boolean
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("autoPlayRadarValue")
    fun getAutoPlayRadar(): Boolean = autoPlayRadar
    fun isAutoPlay(): Boolean = autoPlayRadar
    fun setAutoPlay(value: Boolean)

    fun setLastAlertTime(value: Long)
    fun setAlertsLastViewedTime(value: Long) = setLastAlertTime(value)
    fun lastAlertCheckTime(): Long

    fun hostPrefix(): String?
    val apiSubDomain: String? get() = hostPrefix()
    val isTestMode: Boolean
    val isDevEnvironment: Boolean
    fun isTestEnvironment(): Boolean
    fun isAnalyticsEnabled(): Boolean
    fun isDirty(): Boolean
    fun onUpdatePromptShown()
    val autoUpdateCheckEnabled: Boolean
    val isAdsEnabled: Boolean get() = autoUpdateCheckEnabled
    fun setDebugOptionEnabled(value: Boolean)
    fun setForceUpdate(value: Boolean) = setDebugOptionEnabled(value)
    fun setUpdateAccepted(value: Boolean) = setDebugOptionEnabled(value)

}
