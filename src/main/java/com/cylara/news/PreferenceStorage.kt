package com.cylara.news

/**
 * Adds setters and other app preferences on top of the token reads.
 */
interface PreferenceStorage : PreferenceFacade {
    fun setUserToken(token: String)
    fun clearUserData()

    fun isOptedOutOfSale(): Boolean

    fun setDeviceToken(token: String)
    fun getPushToken(): String?
    fun setPushToken(token: String)

    fun setTemperatureUnit(unit: Int)
    fun getTemperatureUnit(): Int

    fun setFontSize(size: Int)
    fun getFontSize(): Int

    fun setHomeStation(station: String)
    fun getHomeStation(): String?

    fun setNotificationsEnabled(enabled: Boolean)
    fun isNotificationsEnabled(): Boolean

    fun setLocationTracking(enabled: Boolean)
    fun isLocationEnabled(): Boolean
    fun setLastLocation(location: String)
    fun getLastLocation(): String?
    fun clearLocation()

    fun clearCache()

    fun clearSession()

    /**
     * The value is in minutes.
     */
    fun setRefreshInterval(intervalMinutes: Int)
    fun getRefreshInterval(): Int

    fun setLastWeatherUpdate(timestamp: Long)
    fun getLastWeatherUpdate(): Long

    fun setSearchHistory(history: String)
    fun getSearchHistory(): String?

    fun isFirstLaunch(): Boolean
    fun setFirstLaunchTime(timestamp: Long)
    fun getFirstLaunchTime(): Long
    fun setLaunchCount(count: Int)
    fun getLaunchCount(): Int
    fun markFirstLaunchDone()
    fun resetOnboarding()

    /**
     * OneTrustReceiver writes "1YYN" when consent status is 0 and "1YNN" otherwise.
     */
    fun setUsPrivacyString(value: String)
    fun getUsPrivacyString(): String?
    fun setConsentStatus(status: Int)
    fun isAnalyticsEnabled(): Boolean
    fun setLastSyncTime(timestamp: Long)
    fun getLastSyncTime(): Long

    fun isRemindersEnabled(): Boolean
    fun getLastAlertTime(): Long

    fun clearNotifications()
    fun setLastAlertTime(timestamp: Long)
    fun setBackgroundRefresh(enabled: Boolean)
    fun isBackgroundRefresh(): Boolean

    fun setSoundEnabled(enabled: Boolean)
    fun isSoundEnabled(): Boolean
    fun isWeatherAlertsEnabled(): Boolean

    fun setVideoQuality(quality: Int)
    fun getVideoQuality(): Int
    fun setVideoAutoplay(enabled: Boolean)
    fun isVideoAutoplay(): Boolean

    fun isMetric(): Boolean

    fun setEmailAddress(email: String)
    fun getEmailAddress(): String?
    fun getTemperatureUnitCode(): Int

    fun setSavedLocations(locations: List<String>)
    /**
     * Null is possible, so callers must handle it separately from an empty list.
     */
    fun getSavedLocations(): List<String>?
    fun setNotificationTopics(topics: HashSet<String?>)
    fun getNotificationTopics(): Set<String?>?

    fun getDeviceId(): String?
    fun getAppVersion(): String?

    fun getLocale(): String
    fun getRegionCode(): String
    fun setCountryCode(code: String)
    fun getCountryCode(): String?
    fun getCountryName(): String?

    fun isOnboardingComplete(): Boolean

    fun isTrackingAllowed(): Boolean
    fun isPrivacyAccepted(): Boolean

    fun setThemeMode(mode: Int)
    fun setFontScale(scale: Int)
    fun getFontScale(): Int
    fun setDarkMode(enabled: Boolean)
    fun isDarkMode(): Boolean
    fun isHighContrast(): Boolean

    fun clearPreferences()

}
