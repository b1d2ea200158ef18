/*
 * Persists app settings in one private SharedPreferences file named after the app_name string, and
 * exposes them through the PreferenceStorage and PreferenceFacade overrides. Each setting is a
 * typed preference object that holds its key and default. Getters and setters call that object's
 * getValue, setValue or storeValue, passing this instance and a property reference taken by fixed
 * index from the companion array. The file opens lazily on the first read, write or listener
 * registration, so construction only builds the wrappers and reads a few resources. The two GPP
 * values come through a separate DefaultPreferenceFacade, and a few flags live only in memory.
 */
package com.cylara.news.core

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cylara.news.PreferenceFacade
import com.cylara.news.PreferenceStorage
import com.cylara.news.utils.MarketUtils
import com.nbcuni.telemundostation.tlmd48.R
import java.io.StringReader
import java.lang.reflect.Type
import javax.inject.Singleton
import kotlin.reflect.KProperty

/**
 * Stored state sits in the named file, so two instances would read the same stored values, since
 * getSharedPreferences returns one object per name in a process, but would not share their
 * in-memory flags.
 */
@Singleton
open class SharedPreferenceStorage(context: Context, facadeLazy: Lazy<SharedPreferences>) :
    PreferenceStorage, PreferenceFacade {
    /**
     * These three flags are never written to disk, so each new instance starts with all of them
     * false.
     */
    private var checkForAppCenterUpdates = false
    private var showAppCenterUpdateMessage = false
    private var showOnboardingForTesting = false
    /**
     * Source of gppSid and gppString, built over the second injected preferences rather than over
     * prefs.
     */
    private val dfpKeysFacade: DefaultPreferenceFacade
    /**
     * The app-private file that every preference wrapper below shares; being lazy, it is not
     * opened until a value is first used.
     */
    private val prefs: Lazy<SharedPreferences>
    private val onboardingCompleted: BooleanPreference
    private val onboardingWeatherCompleted: BooleanPreference
    private val hostPrefix: String
    private val adobeSavedMonthName: StringPreference
    private val adobeTimesVisited: IntPreference
    private val adobeIsOldVisitor: BooleanPreference
    private val adobeLastVisitDate: LongPreference
    /**
     * Last dismissed breaking, exclusive and broadcast ids, each 0 until its saveClosed call
     * stores one.
     */
    private val dismissedBreakingNewsIdPreference: IntPreference
    private val dismissedExclusiveNewsIdPreference: IntPreference
    private val dismissedBroadcastNewsIdPreference: IntPreference
    private val selectedRadarLayerNamePreference: StringPreference
    private val selectedOverlaysPreference: StringSetPreference
    private val selectedMapTypePreference: StringPreference
    private val lastVisitTime: LongPreference
    private val usPrivacy: StringPreference
    private val rdpAdsValue: IntPreference
    private val uniqueDeviceIdPreference: StringPreference
    private val playBackMode: StringPreference
    private val registeredForTwcAlerts: BooleanPreference
    private val twcOneTimeUnsubscribe: BooleanPreference
    private val fcmTokenPreference: StringPreference
    private val alertInboxLastVisitTime: LongPreference
    private val webTextZoomLevel: IntPreference
    private val showFahrenheitValuesPreference: BooleanPreference
    private val isVideoAutoPlayEnabled: BooleanPreference
    private val videoAutoPlayFlag: IntPreference
    private val weatherHourlyGraphType: StringPreference
    private val lastUpdatedConfigTime: LongPreference
    private val versionName: StringPreference
    private val oneTimeAlertInboxCleared: BooleanPreference
    private val onGoingRefreshInterval: IntPreference
    private val ongoingNotificationEnabled: BooleanPreference
    private val homePage: StringPreference
    private val adobeExpCloudId: StringPreference
    /**
     * Converts the weather layout list to and from the JSON text kept under
     * pref_weather_default_layout.
     */
    private val gson: Gson
    private val defaultLayoutPreference: StringPreference
    private val currentConditionModePreference: StringPreference
    private val currentConditionIconCodePreference: StringPreference
    private val autoPlayRadarPreference: BooleanPreference
    private val userModifiedWeatherLayout: BooleanPreference
    /**
     * Only the version_name key is overwritten, with the literal "8.0.2", so getSavedVersion
     * returns that afterwards; every other key keeps its value.
     */
    override fun resetPreferences() {
        versionName.storeValue(this, delegatedProperties[27], "8.0.2")
    }

    /**
     * Milliseconds as stored by setLastVisitMillis, or 0 before the first write.
     */
    override fun getLastVisitMillis(): Long =
        adobeLastVisitDate.getValue(this, delegatedProperties[5])

    /**
     * Writes the key that getLastConfigUpdateTime reads, which returns 0 until this is first
     * called.
     */
    override fun saveFetchTime(value: Long) {
        lastUpdatedConfigTime.setValue(this, delegatedProperties[26], value)
    }

    /**
     * Returns 1, not 0, before setVisitCount has stored anything, because the wrapper default is
     * 1.
     */
    override fun getVisitCount(): Int =
        adobeTimesVisited.getValue(this, delegatedProperties[3])

    /**
     * Stored as an Int under gad_rdp, whose default is 0.
     */
    override fun setConsentStatus(value: Int) {
        rdpAdsValue.setValue(this, delegatedProperties[14], value)
    }

    /**
     * SharedPreferences holds listeners weakly, so the caller must keep its own reference or
     * callbacks can stop. Calling prefs.value here also opens the file if it was not yet open.
     */
    fun registerChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        prefs.value.registerOnSharedPreferenceChangeListener(listener)
    }


    /**
     * Removal needs the same listener instance that was passed to registerChangeListener.
     */
    fun unregisterChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        prefs.value.unregisterOnSharedPreferenceChangeListener(listener)
    }

    /**
     * A null value removes the key, so getHomePage then falls back to the empty-string default.
     */
    override fun setHomePage(value: String?) {
        homePage.storeValue(this, delegatedProperties[31], value)
    }

    /**
     * Backed by the "Font size" key, space included, and 100 until a value is set.
     */
    override var textSize: Int
        get() = webTextZoomLevel.getValue(this, delegatedProperties[21])
        set(value) {
            webTextZoomLevel.setValue(this, delegatedProperties[21], value)
        }

    /**
     * Dev-environment, test-environment, test-ads and analytics modes are hard-wired off here,
     * whatever is stored.
     */
    override val isDevEnvironment: Boolean
        get() = false

    override fun isTestEnvironment(): Boolean {
        return false
    }

    override val isTestMode: Boolean
        get() = false

    override fun isAnalyticsEnabled(): Boolean {
        return false
    }

    /**
     * Reads the in-memory flag, which is not restored from disk, so a new instance reports false.
     */
    override fun shouldShowUpdateMessage(): Boolean {
        return showAppCenterUpdateMessage
    }

    /**
     * Null removes the key, after which getHourlyGraphType returns the empty-string default.
     */
    override fun setHourlyGraphType(value: String?) {
        weatherHourlyGraphType.storeValue(this, delegatedProperties[25], value)
    }

    /**
     * fcmToken reads null until the first write, and again after a null write removes the key.
     */
    override fun setFcmToken(value: String?) {
        fcmTokenPreference.storeValue(this, delegatedProperties[19], value)
    }

    /**
     * Returns the "www" assigned in init; it is not read from the preference file.
     */
    override fun hostPrefix(): String? {
        return hostPrefix
    }

    override fun getStoredMonth(): String? =
        adobeSavedMonthName.getValue(this, delegatedProperties[2])

    /**
     * 0 until saveFetchTime stores a time.
     */
    override fun getLastConfigUpdateTime(): Long =
        lastUpdatedConfigTime.getValue(this, delegatedProperties[26])

    override fun setVisitCount(value: Int) {
        adobeTimesVisited.setValue(this, delegatedProperties[3], value)
    }

    /**
     * Sets the same flag that isWeatherAlertsEnabled reads; no member of this class writes it back
     * to false.
     */
    override fun setWeatherOnboardingCompleted() {
        onboardingWeatherCompleted.setValue(this, delegatedProperties[1], true)
    }

    /**
     * Sets the flag read by hasWeatherModules; once true it stays true, as no member here writes
     * false.
     */
    override fun markWeatherLayoutUpdated() {
        userModifiedWeatherLayout.setValue(this, delegatedProperties[37], true)
    }

    override val uniqueDeviceId: String?
        get() = uniqueDeviceIdPreference.getValue(this, delegatedProperties[15])

    /**
     * Delegated to dfpKeysFacade instead of the app_name file.
     */
    override val gppSid: String?
        get() = dfpKeysFacade.gppSid

    override fun setOngoingNotificationEnabled(value: Boolean) {
        ongoingNotificationEnabled.setValue(this, delegatedProperties[30], value)
    }

    /**
     * Backed by TWC_ONE_TIME_UNSUBSCRIBE, default false.
     */
    override var isTwcUnregistered: Boolean
        get() = twcOneTimeUnsubscribe.getValue(this, delegatedProperties[18])
        set(value) {
            twcOneTimeUnsubscribe.setValue(this, delegatedProperties[18], value)
        }

    override val isOnboardingComplete: Boolean
        get() = onboardingCompleted.getValue(this, delegatedProperties[0])

    /**
     * Returns -1, the wrapper default, until setAutoPlay stores a value.
     */
    override fun getAutoPlaySetting(): Int =
        videoAutoPlayFlag.getValue(this, delegatedProperties[24])

    override fun setLastAlertTime(value: Long) {
        alertInboxLastVisitTime.setValue(this, delegatedProperties[20], value)
    }

    /**
     * Decodes the JSON array written by setWeatherModules, and the type token tells Gson to build
     * a list of strings. For example, after setWeatherModules(listOf("radar", "hourly")) the key
     * holds ["radar","hourly"], and this returns that two-item list. Text that is not valid JSON
     * makes Gson throw, and the exception reaches the caller.
     */
    override fun getDefaultLayoutPreference(): kotlin.collections.List<String>? {
        val type: Type = object : TypeToken<kotlin.collections.List<String?>?>() {
        }.getType()
        val defaultLayout: String? =
            defaultLayoutPreference.getValue(this, delegatedProperties[33])
        return if (defaultLayout == null) null else gson.fromJson(
            StringReader(defaultLayout),
            TypeToken.get(type)
        ) as kotlin.collections.List<String>?
    }

    /**
     * Reads "-1" as text when nothing is stored, and currentConditionMode reads "-".
     */
    override val currentConditionIconCode: String?
        get() = currentConditionIconCodePreference.getValue(this, delegatedProperties[35])

    override val isWelcomeSeen: Boolean
        get() = showOnboardingForTesting

    override fun getSavedVersion(): kotlin.String? =
        versionName.getValue(this, delegatedProperties[27])

    override fun onTwcRegistered() {
        registeredForTwcAlerts.setValue(this, delegatedProperties[17], true)
    }

    /**
     * The default comes from the default_ongoing_refresh integer resource, read once at
     * construction.
     */
    override fun setOngoingRefreshInterval(value: Int) {
        onGoingRefreshInterval.setValue(this, delegatedProperties[29], value)
    }

    override fun getHourlyGraphType(): String? =
        weatherHourlyGraphType.getValue(this, delegatedProperties[25])

    override fun setAutoPlayRadar(value: Boolean) {
        autoPlayRadarPreference.setValue(this, delegatedProperties[36], value)
    }

    override val currentConditionMode: String?
        get() = currentConditionModePreference.getValue(this, delegatedProperties[34])

    /**
     * Marks the visitor as returning; isReturningVisitor reads the same ADOBE_VISITOR_TYPE flag.
     */
    override fun recordSession() {
        adobeIsOldVisitor.setValue(this, delegatedProperties[4], true)
    }

    /**
     * Clears only the in-memory flag, so shouldShowUpdateMessage returns false afterwards.
     */
    override fun onUpdatePromptShown() {
        showAppCenterUpdateMessage = false
    }

    /**
     * Writes pref_force_update directly, without a wrapper object; apply returns before the disk
     * write finishes.
     */
    override fun setForceUpdate(value: Boolean) {
        prefs.value.edit().putBoolean("pref_force_update", value).apply()
    }

    /**
     * Reads pref_in_app_messaging directly and returns true while the key is absent.
     */
    override fun isInAppMessagingEnabled(): Boolean = prefs.value.getBoolean("pref_in_app_messaging", true)

    override fun isWeatherAlertsEnabled(): Boolean =
        onboardingWeatherCompleted.getValue(this, delegatedProperties[1])

    override fun getOngoingRefreshInterval(): Int =
        onGoingRefreshInterval.getValue(this, delegatedProperties[29])

    /**
     * The default is the empty string, and a null assignment removes the key, so reads then return
     * the empty string again.
     */
    override var selectedRadarLayerName: kotlin.String?
        get() = selectedRadarLayerNamePreference.getValue(this, delegatedProperties[9])
        set(value) {
            selectedRadarLayerNamePreference.storeValue(this, delegatedProperties[9], value)
        }

    /**
     * Reports whether markWeatherLayoutUpdated has run; false by default.
     */
    override fun hasWeatherModules(): Boolean =
        userModifiedWeatherLayout.getValue(this, delegatedProperties[37])

    /**
     * Kept in memory only, so the choice resets to false whenever a new instance is created.
     */
    override fun setAutoUpdateCheckEnabled(value: Boolean) {
        checkForAppCenterUpdates = value
    }

    override fun saveClosedBroadcastId(value: Int) {
        dismissedBroadcastNewsIdPreference.setValue(this, delegatedProperties[8], value)
    }

    override fun setStoredMonth(value: String?) {
        adobeSavedMonthName.storeValue(this, delegatedProperties[2], value)
    }

    override val autoUpdateCheckEnabled: Boolean
        get() = checkForAppCenterUpdates

    override fun lastAlertCheckTime(): Long =
        alertInboxLastVisitTime.getValue(this, delegatedProperties[20])

    /**
     * Returns the empty set when no overlays are stored.
     */
    override fun getSelectedOverlays(): Set<String> {
        return selectedOverlaysPreference.getValue(this, delegatedProperties[10])
    }

    override val isOneTimeAlertInboxCleared: Boolean
        get() = oneTimeAlertInboxCleared.getValue(this, delegatedProperties[28])

    override fun markOnboardingSeen() {
        showOnboardingForTesting = false
    }

    override val fcmToken: String?
        get() = fcmTokenPreference.getValue(this, delegatedProperties[19])

    override val dismissedExclusiveNewsId: Int
        get() = dismissedExclusiveNewsIdPreference.getValue(this, delegatedProperties[7])

    override fun setUsPrivacyString(value: String?) {
        usPrivacy.storeValue(this, delegatedProperties[13], value)
    }

    /**
     * Paired with saveAppStopTime on pref_last_visit_time; 0 before the first save.
     */
    override fun getLastSessionMillis(): Long =
        lastVisitTime.getValue(this, delegatedProperties[12])

    override fun saveAppStopTime(value: Long) {
        lastVisitTime.setValue(this, delegatedProperties[12], value)
    }

    override val gppString: String?
        get() = dfpKeysFacade.gppString

    /**
     * Gson writes a null list as the text null, which getDefaultLayoutPreference decodes back to
     * null, and writes an empty list as [].
     */
    override fun setWeatherModules(list: kotlin.collections.List<String>?) {
        val json: String = gson.toJson(list)
        defaultLayoutPreference.storeValue(this, delegatedProperties[33], json)
    }

    override fun markOnboardingCompleted() {
        onboardingCompleted.setValue(this, delegatedProperties[0], true)
    }

    override fun setLastVisitMillis(value: Long) {
        adobeLastVisitDate.setValue(this, delegatedProperties[5], value)
    }

    override val dismissedBreakingNewsId: Int
        get() = dismissedBreakingNewsIdPreference.getValue(this, delegatedProperties[6])

    /**
     * A null set removes SELECTED_OVERLAYS, so getSelectedOverlays then returns the empty-set
     * default.
     */
    override fun setSelectedOverlays(mutableSet: HashSet<String>?) {
        selectedOverlaysPreference.setValue(this, delegatedProperties[10], mutableSet)
    }

    override fun getExperienceCloudId(): String? =
        adobeExpCloudId.getValue(this, delegatedProperties[32])

    /**
     * False until recordSession sets the flag.
     */
    override fun isReturningVisitor(): Boolean =
        adobeIsOldVisitor.getValue(this, delegatedProperties[4])

    override fun saveClosedBreakingId(value: Int) {
        dismissedBreakingNewsIdPreference.setValue(this, delegatedProperties[6], value)
    }

    override fun setExperienceCloudId(value: String?) {
        adobeExpCloudId.storeValue(this, delegatedProperties[32], value)
    }

    /**
     * True until a false is stored, because the wrapper default is true; autoPlayRadar and
     * showFahrenheitValues also default to true.
     */
    override fun isOngoingNotificationEnabled(): Boolean =
        ongoingNotificationEnabled.getValue(this, delegatedProperties[30])

    override val autoPlayRadar: Boolean
        get() = autoPlayRadarPreference.getValue(this, delegatedProperties[36])

    /**
     * Writes the pref_one_time_alert_inbox_cleared flag that isOneTimeAlertInboxCleared reads.
     */
    override fun setNeedsMigration(value: Boolean) {
        oneTimeAlertInboxCleared.setValue(this, delegatedProperties[28], value)
    }

    override val showFahrenheitValues: Boolean
        get() = showFahrenheitValuesPreference.getValue(this, delegatedProperties[22])

    /**
     * Reads "Light" when no map type has been stored through setRadarType.
     */
    override val selectedMapType: String?
        get() = selectedMapTypePreference.getValue(this, delegatedProperties[11])

    override fun setUniqueDeviceId(value: String?) {
        uniqueDeviceIdPreference.storeValue(this, delegatedProperties[15], value)
    }

    override fun setAutoPlay(value: Int) {
        videoAutoPlayFlag.setValue(this, delegatedProperties[24], value)
    }

    override fun saveClosedExclusiveId(value: Int) {
        dismissedExclusiveNewsIdPreference.setValue(this, delegatedProperties[7], value)
    }

    override fun setRadarType(value: String?) {
        selectedMapTypePreference.storeValue(this, delegatedProperties[11], value)
    }

    override fun setFahrenheit(value: Boolean) {
        showFahrenheitValuesPreference.setValue(this, delegatedProperties[22], value)
    }

    override fun getHomePage(): String? =
        homePage.getValue(this, delegatedProperties[31])

    override val dismissedBroadcastNewsId: Int
        get() = dismissedBroadcastNewsIdPreference.getValue(this, delegatedProperties[8])

    /**
     * Entry order must match the fixed numbers each accessor passes. For example, textSize uses 21
     * and userModifiedWeatherLayout uses 37, so inserting or removing an entry shifts every later
     * index. The shown String and StringSet wrappers ignore the reference and use their own key.
     */
    companion object {
        // Property references handed to the preference accessors, one per stored preference
        private val delegatedProperties = arrayOf<KProperty<*>>(
            SharedPreferenceStorage::isOnboardingComplete,
            SharedPreferenceStorage::onboardingWeatherCompleted,
            SharedPreferenceStorage::adobeSavedMonthName,
            SharedPreferenceStorage::adobeTimesVisited,
            SharedPreferenceStorage::adobeIsOldVisitor,
            SharedPreferenceStorage::adobeLastVisitDate,
            SharedPreferenceStorage::dismissedBreakingNewsId,
            SharedPreferenceStorage::dismissedExclusiveNewsId,
            SharedPreferenceStorage::dismissedBroadcastNewsId,
            SharedPreferenceStorage::selectedRadarLayerName,
            SharedPreferenceStorage::selectedOverlaysPreference,
            SharedPreferenceStorage::selectedMapType,
            SharedPreferenceStorage::lastVisitTime,
            SharedPreferenceStorage::usPrivacy,
            SharedPreferenceStorage::rdpAdsValue,
            SharedPreferenceStorage::uniqueDeviceId,
            SharedPreferenceStorage::playBackMode,
            SharedPreferenceStorage::registeredForTwcAlerts,
            SharedPreferenceStorage::isTwcUnregistered,
            SharedPreferenceStorage::fcmToken,
            SharedPreferenceStorage::alertInboxLastVisitTime,
            SharedPreferenceStorage::textSize,
            SharedPreferenceStorage::showFahrenheitValues,
            SharedPreferenceStorage::isVideoAutoPlayEnabled,
            SharedPreferenceStorage::videoAutoPlayFlag,
            SharedPreferenceStorage::weatherHourlyGraphType,
            SharedPreferenceStorage::lastUpdatedConfigTime,
            SharedPreferenceStorage::versionName,
            SharedPreferenceStorage::isOneTimeAlertInboxCleared,
            SharedPreferenceStorage::onGoingRefreshInterval,
            SharedPreferenceStorage::ongoingNotificationEnabled,
            SharedPreferenceStorage::homePage,
            SharedPreferenceStorage::adobeExpCloudId,
            SharedPreferenceStorage::defaultLayoutPreference,
            SharedPreferenceStorage::currentConditionMode,
            SharedPreferenceStorage::currentConditionIconCode,
            SharedPreferenceStorage::autoPlayRadar,
            SharedPreferenceStorage::userModifiedWeatherLayout
        )
    }

    /**
     * Assigns every val. prefs is set before the wrappers, which receive the Lazy itself, and
     * building them does not open the file.
     */
    init {
        dfpKeysFacade = DefaultPreferenceFacade(facadeLazy)
        // Uses the application context so the long-lived instance keeps no shorter-lived context,
        // and names the file after the app_name string resource.
        prefs = lazy {
            context.applicationContext.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE
            )
        }
        onboardingCompleted =
            BooleanPreference(prefs, "pref_onboarding", false)
        onboardingWeatherCompleted =
            BooleanPreference(prefs, "pref_weather_onboarding", false)
        hostPrefix = "www"
        adobeSavedMonthName =
            StringPreference(prefs, "ADOBE_SAVED_MONTH_NAME", null)
        adobeTimesVisited =
            IntPreference(prefs, "ADOBE_TIMES_VISITED", 1)
        adobeIsOldVisitor =
            BooleanPreference(prefs, "ADOBE_VISITOR_TYPE", false)
        adobeLastVisitDate =
            LongPreference(prefs, "ADOBE_LAST_VISIT_DATE", 0L)
        dismissedBreakingNewsIdPreference =
            IntPreference(prefs, "pref_breaking_dismiss", 0)
        dismissedExclusiveNewsIdPreference =
            IntPreference(prefs, "pref_exclusive_dismiss", 0)
        dismissedBroadcastNewsIdPreference =
            IntPreference(prefs, "pref_broadcast_dismiss", 0)
        selectedRadarLayerNamePreference =
            StringPreference(prefs, "SELECTED_LAYER", "")
        selectedOverlaysPreference =
            StringSetPreference(prefs, "SELECTED_OVERLAYS", emptySet())
        selectedMapTypePreference =
            StringPreference(prefs, "MAP_TYPE", "Light")
        lastVisitTime =
            LongPreference(prefs, "pref_last_visit_time", 0L)
        usPrivacy =
            StringPreference(prefs, "IABUSPrivacy_String", "1YNN")
        rdpAdsValue =
            IntPreference(prefs, "gad_rdp", 0)
        uniqueDeviceIdPreference =
            StringPreference(prefs, "uniqueDeviceId", null)
        playBackMode =
            StringPreference(prefs, "pref_playback_mode", "PAST_FUTURE")
        registeredForTwcAlerts =
            BooleanPreference(prefs, "HasSuccessfulRegistration", false)
        twcOneTimeUnsubscribe =
            BooleanPreference(prefs, "TWC_ONE_TIME_UNSUBSCRIBE", false)
        fcmTokenPreference =
            StringPreference(prefs, "pref_fcm_token", null)
        alertInboxLastVisitTime =
            LongPreference(prefs, "pref_alerts_inbox_last_visit_time", 0L)
        webTextZoomLevel =
            IntPreference(prefs, "Font size", 100)
        showFahrenheitValuesPreference =
            BooleanPreference(prefs, "temperature_value", true)
        // The auto_play default is decided once, at construction: true if either MarketUtils check
        // returns true, otherwise false.
        val autoPlay: Boolean = MarketUtils.Companion.isSpanish() || MarketUtils.Companion.isTablet()
        isVideoAutoPlayEnabled =
            BooleanPreference(prefs, "auto_play", autoPlay)
        videoAutoPlayFlag =
            IntPreference(prefs, "video_auto_play_flag", -1)
        weatherHourlyGraphType =
            StringPreference(prefs, "pref_weather_hourly_graph_type", "")
        lastUpdatedConfigTime =
            LongPreference(prefs, "pref_last_updated_config_time", 0L)
        versionName =
            StringPreference(prefs, "version_name", "")
        oneTimeAlertInboxCleared =
            BooleanPreference(prefs, "pref_one_time_alert_inbox_cleared", false)
        // The resource is read now, not each time the value is read.
        onGoingRefreshInterval =
            IntPreference(
                prefs,
                "ongoing_refresh_interval",
                context.resources.getInteger(R.integer.default_ongoing_refresh)
            )
        ongoingNotificationEnabled =
            BooleanPreference(prefs, "ONGOING_NOTIFICATION_ENABLED", true)
        homePage =
            StringPreference(prefs, "pref_selected_home_page", "")
        adobeExpCloudId =
            StringPreference(prefs, "ADOBE_EXPERIENCE_CLOUD_ID", null)
        // Created once and shared by getDefaultLayoutPreference and setWeatherModules.
        gson = Gson()
        defaultLayoutPreference =
            StringPreference(prefs, "pref_weather_default_layout", "")
        currentConditionModePreference =
            StringPreference(prefs, "pref_current_condition", "-")
        currentConditionIconCodePreference =
            StringPreference(prefs, "pref_current_condition_icon", "-1")
        autoPlayRadarPreference =
            BooleanPreference(prefs, "pref_auto_play_radar", true)
        userModifiedWeatherLayout =
            BooleanPreference(prefs, "pref_weather_user_modified_layout", false)
    }
}
