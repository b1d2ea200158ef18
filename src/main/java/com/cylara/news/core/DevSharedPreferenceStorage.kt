/*
 * Backs developer and test toggles with SharedPreferences on top of SharedPreferenceStorage,
 * overriding its environment, ad, analytics, update and onboarding queries. Each private delegated
 * property reads or writes one key through its Preference object, so the overrides keep no state
 * of their own and each read reflects the latest stored value. The API subdomain defaults to a
 * string resource, the update message and onboarding flags default to true, and the other flags
 * default to false.
 */
package com.cylara.news.core

import android.content.Context
import android.content.SharedPreferences
import com.nbcuni.telemundostation.tlmd48.R
import javax.inject.Singleton
import kotlin.Lazy

@Singleton
class DevSharedPreferenceStorage(
    context: Context,
    prefs: Lazy<SharedPreferences>
) : SharedPreferenceStorage(context, prefs) {

    /**
     * The resource string is read once, at construction, so a later configuration change does not
     * alter this default.
     */
    private val apiSubDomainPreference = StringPreference(
        prefs, "pref_api_sub_domain",
        context.getString(R.string.regression_subdomain)
    )

    private var apiSubDomain: String? by apiSubDomainPreference

    private val showTestAdsPreference = BooleanPreference(prefs, "pref_show_test_ads", false)

    private var showTestAds: Boolean by showTestAdsPreference

    private val useOneTrustDevEnvPreference =
        BooleanPreference(prefs, "pref_use_one_trust_dev_env", false)

    private var useOneTrustDevEnv: Boolean by useOneTrustDevEnvPreference

    private val useFwDevConfigPreference = BooleanPreference(prefs, "pref_use_fw_dev_config", false)

    private var useFwDevConfig: Boolean by useFwDevConfigPreference

    private val useAdobeDevConfigPreference =
        BooleanPreference(prefs, "pref_use_adobe_dev_config", false)

    private var useAdobeDevConfig: Boolean by useAdobeDevConfigPreference

    private val checkForAppCenterUpdatesPreference =
        BooleanPreference(prefs, "pref_auto_update_check", false)

    private var checkForAppCenterUpdates: Boolean by checkForAppCenterUpdatesPreference

    /**
     * Defaults to true, so shouldShowUpdateMessage() reports true until onUpdatePromptShown()
     * first writes false.
     */
    private val showAppCenterUpdateMessagePreference =
        BooleanPreference(prefs, "pref_auto_update_msg", true)

    private var showAppCenterUpdateMessage: Boolean by showAppCenterUpdateMessagePreference

    override fun shouldShowUpdateMessage(): Boolean = showAppCenterUpdateMessage

    override fun onUpdatePromptShown() {
        showAppCenterUpdateMessage = false
    }

    /**
     * Defaults to true, so isWelcomeSeen is true on a fresh install until markOnboardingSeen()
     * runs.
     */
    private val showOnboardingForTestingPreference =
        BooleanPreference(prefs, "pref_show_onboarding_for_testing", true)

    private var showOnboardingForTesting: Boolean by showOnboardingForTestingPreference

    /**
     * The getter and setAutoUpdateCheckEnabled share the pref_auto_update_check key, so a value
     * written through one is what the other returns.
     */
    override val autoUpdateCheckEnabled: Boolean get() = checkForAppCenterUpdates

    override fun setAutoUpdateCheckEnabled(value: Boolean) {
        checkForAppCenterUpdates = value
    }

    override val isWelcomeSeen: Boolean get() = showOnboardingForTesting

    override fun markOnboardingSeen() {
        showOnboardingForTesting = false
    }

    /**
     * These map base-class queries onto differently named flags: isDevEnvironment reads
     * pref_use_fw_dev_config, isTestEnvironment reads pref_use_one_trust_dev_env, and
     * isAnalyticsEnabled reads pref_use_adobe_dev_config.
     */
    override val isDevEnvironment: Boolean get() = useFwDevConfig

    override fun isTestEnvironment(): Boolean = useOneTrustDevEnv

    override fun isAnalyticsEnabled(): Boolean = useAdobeDevConfig

    /**
     * Returns the pref_show_test_ads flag.
     */
    override val isTestMode: Boolean get() = showTestAds

    /**
     * Returns the pref_api_sub_domain value, whose StringPreference default is the
     * regression_subdomain resource.
     */
    override fun hostPrefix(): String? = apiSubDomain
}
