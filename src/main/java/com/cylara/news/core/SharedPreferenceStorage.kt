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
 * Single app-wide store for persisted settings; each setting is a typed preference object bound to
 * one key in one SharedPreferences file, and every accessor must pass the matching entry of
 * delegatedProperties.
 */
@Singleton
open class SharedPreferenceStorage(context: Context, facadeLazy: Lazy<PreferenceFacade?>?) :
    PreferenceStorage, PreferenceFacade {
    /**
     * These three flags live only in memory; they are never written to SharedPreferences, so they
     * reset to false whenever a new instance is created.
     */
    private var pendingUpdate = false
    private var dirty = false
    private var pendingChanges = false
    private val dfpKeysFacade: DefaultPreferenceFacade
    private val prefs: Lazy<SharedPreferences>
    private val onboardingCompleted: BooleanPreference
    private val onboardingWeatherCompleted: BooleanPreference
    private val hostPrefix: String
    private val adobeSavedMonthName: StringPreference
    private val adobeTimesVisited: IntPreference
    private val adobeIsOldVisitor: BooleanPreference
    private val adobeLastVisitDate: LongPreference
    private val dismissedBreakingNewsId: IntPreference
    private val dismissedExclusiveNewsId: IntPreference
    private val dismissedBroadcastNewsId: IntPreference
    private val selectedRadarLayerName: StringPreference
    private val selectedOverlays: StringSetPreference
    private val selectedMapType: StringPreference
    private val lastVisitTime: LongPreference
    private val usPrivacy: StringPreference
    private val rdpAdsValue: IntPreference
    private val uniqueDeviceId: StringPreference
    private val playBackMode: StringPreference
    private val registeredForTwcAlerts: BooleanPreference
    private val twcOneTimeUnsubscribe: BooleanPreference
    private val fcmToken: StringPreference
    private val alertInboxLastVisitTime: LongPreference
    private val webTextZoomLevel: IntPreference
    private val showFahrenheitValues: BooleanPreference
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
    private val gson: Gson
    private val defaultLayoutPreference: StringPreference
    private val currentConditionMode: StringPreference
    private val currentConditionIconCode: StringPreference
    private val autoPlayRadar: BooleanPreference
    private val userModifiedWeatherLayout: BooleanPreference
    override fun saveVersionName() {
        // The stored version name is a fixed literal, not read from the package, so it must be
        // edited by hand for each release or it keeps reporting the old value.
        versionName.storeValue(this, delegatedProperties[27], "8.0.2")
    }

    override val adobeLastVisitDate2: Long
        get() = adobeLastVisitDate.getValue(this, delegatedProperties[5])

    override fun setLastUpdatedConfigTime(value: Long) {
        lastUpdatedConfigTime.setValue(this, delegatedProperties[26], value)
    }

    override val adobeTimesVisited2: Int
        get() = adobeTimesVisited.getValue(this, delegatedProperties[3])

    override fun setRdpAdsValue(value: Int) {
        rdpAdsValue.setValue(this, delegatedProperties[14], value)
    }

    /**
     * Forces the lazy SharedPreferences to open if it has not been opened yet; the framework holds
     * registered listeners weakly, so callers must keep their own strong reference.
     */
    fun registerChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        prefs.value.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun setTwcOneTimeUnsubscribe(value: Boolean) {
        twcOneTimeUnsubscribe.setValue(this, delegatedProperties[18], value)
    }

    fun unregisterChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        prefs.value.unregisterOnSharedPreferenceChangeListener(listener)
    }

    override fun setHomePage(value: String?) {
        homePage.storeValue(this, delegatedProperties[31], value)
    }

    override fun setWebTextZoomLevel(value: Int) {
        webTextZoomLevel.setValue(this, delegatedProperties[21], value)
    }

    /**
     * Test, preview, legacy-storage and analytics modes are hard-wired off here, whatever is
     * stored.
     */
    override fun isTestMode(): Boolean {
        return false
    }

    override fun isPreviewMode(): Boolean {
        return false
    }

    override fun isLegacyStorage(): Boolean {
        return false
    }

    override fun isAnalyticsEnabled(): Boolean {
        return false
    }

    override fun isDirty(): Boolean {
        return dirty
    }

    override fun setWeatherHourlyGraphType(value: String?) {
        weatherHourlyGraphType.storeValue(this, delegatedProperties[25], value)
    }

    override fun setFcmToken(value: String?) {
        fcmToken.storeValue(this, delegatedProperties[19], value)
    }

    /**
     * Always the constant set in init; it is not read from preferences.
     */
    override fun getHostPrefix(): String {
        return hostPrefix
    }

    override val adobeSavedMonthName2: String?
        get() = adobeSavedMonthName.getValue(this, delegatedProperties[2])

    override val lastUpdatedConfigTime2: Long
        get() = lastUpdatedConfigTime.getValue(this, delegatedProperties[26])

    override fun setAdobeTimesVisited(value: Int) {
        adobeTimesVisited.setValue(this, delegatedProperties[3], value)
    }

    override fun setOnboardingWeatherCompleted() {
        onboardingWeatherCompleted.setValue(this, delegatedProperties[1], true)
    }

    override fun setUserModifiedWeatherLayout() {
        userModifiedWeatherLayout.setValue(this, delegatedProperties[37], true)
    }

    override val uniqueDeviceId2: String?
        get() = uniqueDeviceId.getValue(this, delegatedProperties[15])

    override val onetrustGPP_SID: String
        get() = dfpKeysFacade.onetrustGPP_SID

    override fun setOngoingNotificationEnabled(value: Boolean) {
        ongoingNotificationEnabled.setValue(this, delegatedProperties[30], value)
    }

    override val twcOneTimeUnsubscribe2: Boolean
        get() = twcOneTimeUnsubscribe.getValue(this, delegatedProperties[18])

    override val isOnboardingCompleted2: Boolean
        get() = onboardingCompleted.getValue(this, delegatedProperties[0])

    override val videoAutoPlayFlag2: Int
        get() = videoAutoPlayFlag.getValue(this, delegatedProperties[24])

    override fun setAlertInboxLastVisitTime(value: Long) {
        alertInboxLastVisitTime.setValue(this, delegatedProperties[20], value)
    }

    /**
     * The weather layout is kept as a JSON array string; an empty stored string is not null, so it
     * goes to Gson, which returns null for empty input rather than an empty list.
     */
    override fun getDefaultLayoutPreference2(): kotlin.collections.List<String>? {
        val type: Type = object : TypeToken<kotlin.collections.List<String?>?>() {
        }.getType()
        val defaultLayout: String? =
            defaultLayoutPreference.getValue(this, delegatedProperties[33])
        // Example: a stored value of ["radar","hourly"] comes back as a two-element list;
        // malformed JSON makes Gson throw.
        return if (defaultLayout == null) null else gson.fromJson(
            StringReader(defaultLayout),
            TypeToken.get(type)
        ) as kotlin.collections.List<String>?
    }

    override val currentConditionIconCode2: String?
        get() = currentConditionIconCode.getValue(this, delegatedProperties[35])

    override fun hasPendingChanges(): Boolean {
        return pendingChanges
    }

    override val versionName2: kotlin.String?
        get() = versionName.getValue(this, delegatedProperties[27])

    override fun setRegisteredForTwcAlerts() {
        registeredForTwcAlerts.setValue(this, delegatedProperties[17], true)
    }

    override fun setOnGoingRefreshInterval(value: Int) {
        onGoingRefreshInterval.setValue(this, delegatedProperties[29], value)
    }

    override val weatherHourlyGraphType2: String?
        get() = weatherHourlyGraphType.getValue(this, delegatedProperties[25])

    override fun setAutoPlayRadar(value: Boolean) {
        autoPlayRadar.setValue(this, delegatedProperties[36], value)
    }

    override val currentConditionMode2: String?
        get() = currentConditionMode.getValue(this, delegatedProperties[34])

    override fun setAdobeIsOldVisitor() {
        adobeIsOldVisitor.setValue(this, delegatedProperties[4], true)
    }

    override fun resetDirty() {
        dirty = false
    }

    override val onboardingWeatherCompleted2: Boolean
        get() = onboardingWeatherCompleted.getValue(this, delegatedProperties[1])

    override val onGoingRefreshInterval2: Int
        get() = onGoingRefreshInterval.getValue(this, delegatedProperties[29])

    override val selectedRadarLayerName2: kotlin.String?
        get() = selectedRadarLayerName.getValue(this, delegatedProperties[9])

    override val userModifiedWeatherLayout2: Boolean
        get() = userModifiedWeatherLayout.getValue(this, delegatedProperties[37])

    override fun setPendingUpdate(value: Boolean) {
        pendingUpdate = value
    }

    override fun setDismissedBroadcastNewsId(value: Int) {
        dismissedBroadcastNewsId.setValue(this, delegatedProperties[8], value)
    }

    override fun setAdobeSavedMonthName(value: String?) {
        adobeSavedMonthName.storeValue(this, delegatedProperties[2], value)
    }

    override fun hasPendingUpdate(): Boolean {
        return pendingUpdate
    }

    override val alertInboxLastVisitTime2: Long
        get() = alertInboxLastVisitTime.getValue(this, delegatedProperties[20])

    /**
     * The returned set comes straight from SharedPreferences, which forbids modifying it; copy it
     * before changing and save through setSelectedOverlays.
     */
    override fun getSelectedOverlays2(): Set<String> {
        return selectedOverlays.getValue(this, delegatedProperties[10])
    }

    override val isOneTimeAlertInboxCleared: Boolean
        get() = oneTimeAlertInboxCleared.getValue(this, delegatedProperties[28])

    override fun setSelectedRadarLayerName(value: String?) {
        selectedRadarLayerName.storeValue(this, delegatedProperties[9], value)
    }

    override fun resetPendingChanges() {
        pendingChanges = false
    }

    override val fcmToken2: String?
        get() = fcmToken.getValue(this, delegatedProperties[19])

    override val dismissedExclusiveNewsId2: Int
        get() = dismissedExclusiveNewsId.getValue(this, delegatedProperties[7])

    override fun setUsPrivacy(value: String?) {
        usPrivacy.storeValue(this, delegatedProperties[13], value)
    }

    override val lastVisitTime2: Long
        get() = lastVisitTime.getValue(this, delegatedProperties[12])

    override fun setLastVisitTime(value: Long) {
        lastVisitTime.setValue(this, delegatedProperties[12], value)
    }

    override val onetrustGPPString: String
        get() = dfpKeysFacade.onetrustGPPString

    /**
     * Gson turns a null list into the text "null", which reads back as a null list.
     */
    override fun setDefaultLayoutPreference(list: kotlin.collections.List<String>?) {
        val json: String = gson.toJson(list)
        defaultLayoutPreference.storeValue(this, delegatedProperties[33], json)
    }

    override fun setOnboardingCompleted() {
        onboardingCompleted.setValue(this, delegatedProperties[0], true)
    }

    override fun setAdobeLastVisitDate(value: Long) {
        adobeLastVisitDate.setValue(this, delegatedProperties[5], value)
    }

    override val dismissedBreakingNewsId2: Int
        get() = dismissedBreakingNewsId.getValue(this, delegatedProperties[6])

    /**
     * Passing null removes the key, so later reads fall back to the empty-set default.
     */
    override fun setSelectedOverlays(mutableSet: HashSet<String>?) {
        selectedOverlays.setValue(this, delegatedProperties[10], mutableSet)
    }

    override val adobeExpCloudId2: String?
        get() = adobeExpCloudId.getValue(this, delegatedProperties[32])

    override val isAdobeIsOldVisitor: Boolean
        get() = adobeIsOldVisitor.getValue(this, delegatedProperties[4])

    override fun setDismissedBreakingNewsId(value: Int) {
        dismissedBreakingNewsId.setValue(this, delegatedProperties[6], value)
    }

    override fun setAdobeExpCloudId(value: String?) {
        adobeExpCloudId.storeValue(this, delegatedProperties[32], value)
    }

    override val ongoingNotificationEnabled2: Boolean
        get() = ongoingNotificationEnabled.getValue(this, delegatedProperties[30])

    override val autoPlayRadar2: Boolean
        get() = autoPlayRadar.getValue(this, delegatedProperties[36])

    override fun setOneTimeAlertInboxCleared(value: Boolean) {
        oneTimeAlertInboxCleared.setValue(this, delegatedProperties[28], value)
    }

    override val showFahrenheitValues2: Boolean
        get() = showFahrenheitValues.getValue(this, delegatedProperties[22])

    override val selectedMapType2: String?
        get() = selectedMapType.getValue(this, delegatedProperties[11])

    override fun setUniqueDeviceId(value1: String?) {
        uniqueDeviceId.storeValue(this, delegatedProperties[15], value1)
    }

    override val webTextZoomLevel2: Int
        get() = webTextZoomLevel.getValue(this, delegatedProperties[21])

    override fun setVideoAutoPlayFlag(value: Int) {
        videoAutoPlayFlag.setValue(this, delegatedProperties[24], value)
    }

    override fun setDismissedExclusiveNewsId(value: Int) {
        dismissedExclusiveNewsId.setValue(this, delegatedProperties[7], value)
    }

    override fun setSelectedMapType(value: String?) {
        selectedMapType.storeValue(this, delegatedProperties[11], value)
    }

    override fun setShowFahrenheitValues(value: Boolean) {
        showFahrenheitValues.setValue(this, delegatedProperties[22], value)
    }

    override val homePage2: String?
        get() = homePage.getValue(this, delegatedProperties[31])

    override val dismissedBroadcastNewsId2: Int
        get() = dismissedBroadcastNewsId.getValue(this, delegatedProperties[8])

    /**
     * Indices in this array are positional and used by number throughout the class; inserting or
     * reordering entries shifts every index and silently mismatches accessors unless all call
     * sites are updated too.
     */
    companion object {
        // Property references handed to the preference accessors, one per stored preference
        private val delegatedProperties = arrayOf<KProperty<*>>(
            SharedPreferenceStorage::isOnboardingCompleted2,
            SharedPreferenceStorage::onboardingWeatherCompleted2,
            SharedPreferenceStorage::adobeSavedMonthName2,
            SharedPreferenceStorage::adobeTimesVisited2,
            SharedPreferenceStorage::isAdobeIsOldVisitor,
            SharedPreferenceStorage::adobeLastVisitDate2,
            SharedPreferenceStorage::dismissedBreakingNewsId2,
            SharedPreferenceStorage::dismissedExclusiveNewsId2,
            SharedPreferenceStorage::dismissedBroadcastNewsId2,
            SharedPreferenceStorage::selectedRadarLayerName2,
            SharedPreferenceStorage::selectedOverlays,
            SharedPreferenceStorage::selectedMapType2,
            SharedPreferenceStorage::lastVisitTime2,
            SharedPreferenceStorage::usPrivacy,
            SharedPreferenceStorage::rdpAdsValue,
            SharedPreferenceStorage::uniqueDeviceId2,
            SharedPreferenceStorage::playBackMode,
            SharedPreferenceStorage::registeredForTwcAlerts,
            SharedPreferenceStorage::twcOneTimeUnsubscribe2,
            SharedPreferenceStorage::fcmToken2,
            SharedPreferenceStorage::alertInboxLastVisitTime2,
            SharedPreferenceStorage::webTextZoomLevel2,
            SharedPreferenceStorage::showFahrenheitValues2,
            SharedPreferenceStorage::isVideoAutoPlayEnabled,
            SharedPreferenceStorage::videoAutoPlayFlag2,
            SharedPreferenceStorage::weatherHourlyGraphType2,
            SharedPreferenceStorage::lastUpdatedConfigTime2,
            SharedPreferenceStorage::versionName2,
            SharedPreferenceStorage::isOneTimeAlertInboxCleared,
            SharedPreferenceStorage::onGoingRefreshInterval2,
            SharedPreferenceStorage::ongoingNotificationEnabled2,
            SharedPreferenceStorage::homePage2,
            SharedPreferenceStorage::adobeExpCloudId2,
            SharedPreferenceStorage::defaultLayoutPreference,
            SharedPreferenceStorage::currentConditionMode2,
            SharedPreferenceStorage::currentConditionIconCode2,
            SharedPreferenceStorage::autoPlayRadar2,
            SharedPreferenceStorage::userModifiedWeatherLayout2
        )
    }

    init {
        dfpKeysFacade = DefaultPreferenceFacade(facadeLazy)
        // Opening is deferred until the first read or write, so construction does no disk I/O; the
        // file is named from an app_name string resource, so renaming that string switches to a
        // new, empty store.
        prefs = lazy {
            context.applicationContext.getSharedPreferences(
                context.getString(tv.freewheel.ad.R.string.app_name), Context.MODE_PRIVATE
            )
        }
        // Keys below are the on-disk names; changing any of them orphans the value users already
        // have saved.
        onboardingCompleted =
            BooleanPreference(prefs, "pref_onboarding", false)
        onboardingWeatherCompleted =
            BooleanPreference(prefs, "pref_weather_onboarding", false)
        hostPrefix = "www"
        adobeSavedMonthName =
            StringPreference(prefs, "ADOBE_SAVED_MONTH_NAME", null)
        // Visit count starts at 1, so a first visit reads as already counted.
        adobeTimesVisited =
            IntPreference(prefs, "ADOBE_TIMES_VISITED", 1)
        adobeIsOldVisitor =
            BooleanPreference(prefs, "ADOBE_VISITOR_TYPE", false)
        adobeLastVisitDate =
            LongPreference(prefs, "ADOBE_LAST_VISIT_DATE", 0L)
        dismissedBreakingNewsId =
            IntPreference(prefs, "pref_breaking_dismiss", 0)
        dismissedExclusiveNewsId =
            IntPreference(prefs, "pref_exclusive_dismiss", 0)
        dismissedBroadcastNewsId =
            IntPreference(prefs, "pref_broadcast_dismiss", 0)
        selectedRadarLayerName =
            StringPreference(prefs, "SELECTED_LAYER", "")
        selectedOverlays =
            StringSetPreference(prefs, "SELECTED_OVERLAYS", emptySet())
        selectedMapType =
            StringPreference(prefs, "MAP_TYPE", "Light")
        lastVisitTime =
            LongPreference(prefs, "pref_last_visit_time", 0L)
        // Default is the IAB US Privacy string used until a consent value is stored.
        usPrivacy =
            StringPreference(prefs, "IABUSPrivacy_String", "1YNN")
        rdpAdsValue =
            IntPreference(prefs, "gad_rdp", 0)
        uniqueDeviceId =
            StringPreference(prefs, "uniqueDeviceId", null)
        playBackMode =
            StringPreference(prefs, "pref_playback_mode", "PAST_FUTURE")
        registeredForTwcAlerts =
            BooleanPreference(prefs, "HasSuccessfulRegistration", false)
        twcOneTimeUnsubscribe =
            BooleanPreference(prefs, "TWC_ONE_TIME_UNSUBSCRIBE", false)
        fcmToken =
            StringPreference(prefs, "pref_fcm_token", null)
        alertInboxLastVisitTime =
            LongPreference(prefs, "pref_alerts_inbox_last_visit_time", 0L)
        // Zoom is a percentage; 100 means unscaled text.
        webTextZoomLevel =
            IntPreference(prefs, "Font size", 100)
        showFahrenheitValues =
            BooleanPreference(prefs, "temperature_value", true)
        // The auto-play default is computed once, at construction, from market and device type; it
        // applies only while the key has never been written.
        val autoPlay: Boolean = MarketUtils.Companion.isSpanish() || MarketUtils.Companion.isTablet()
        isVideoAutoPlayEnabled =
            BooleanPreference(prefs, "auto_play", autoPlay)
        // -1 stands for "never set", telling it apart from any value written later.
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
        // The default refresh interval comes from an integer resource, so it can differ per build
        // flavour without code changes.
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
        gson = Gson()
        defaultLayoutPreference =
            StringPreference(prefs, "pref_weather_default_layout", "")
        currentConditionMode =
            StringPreference(prefs, "pref_current_condition", "-")
        currentConditionIconCode =
            StringPreference(prefs, "pref_current_condition_icon", "-1")
        autoPlayRadar =
            BooleanPreference(prefs, "pref_auto_play_radar", true)
        userModifiedWeatherLayout =
            BooleanPreference(prefs, "pref_weather_user_modified_layout", false)
    }
}
