/*
 * Debug settings screen that loads its preference hierarchy from XML into a named
 * shared-preferences file, then fills read-only summaries with diagnostic identifiers and wires up
 * switches and buttons. Values come from the injected PreferenceStorage, ConfigUtils and
 * PushNotificationTagsManager, plus Firebase Installations and AdManager. Clicks and changes on
 * several entries go to DebugPreferenceListener instances, each built with this fragment and a
 * distinct integer from 0 to 6.
 */
package com.cylara.news.settings

import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations
import com.cylara.news.PreferenceStorage
import com.cylara.news.config.ConfigUtils
import com.cylara.news.news.notifications.PushNotificationTagsManager
import com.cylara.news.utils.MarketUtils
import com.nbcuni.telemundostation.tlmd48.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tv.freewheel.ad.AdManager

@AndroidEntryPoint
class DebugPreferenceFragment : Hilt_DebugPreferenceFragment() {

    @Inject
    lateinit var pushNotificationHelper: PushNotificationTagsManager

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    @Inject
    lateinit var configUtils: ConfigUtils

    /**
     * Holds the stored crash switch value once onViewCreated has read it, and is null before that.
     */
    var crashPreference: Boolean? = null

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // This has to run before the XML is added, so that the preferences read and write the file
        // named by the app_name string rather than the default file.
        preferenceManager.sharedPreferencesName = requireContext().getString(R.string.app_name)
        addPreferencesFromResource(R.xml.preference_settings)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The installation id arrives asynchronously, so its summary is filled only when the task
        // succeeds and is left unchanged on failure.
        FirebaseInstallations.getInstance(FirebaseApp.getInstance()).id.addOnSuccessListener {
            val installationIdPreference = findPreference<Preference>("firebaseInstallationId")
            installationIdPreference?.summary = it
        }
        val apiSubDomain = findPreference<Preference>("pref_api_sub_domain")
        // A default value only takes effect when nothing is stored under this key yet.
        apiSubDomain?.setDefaultValue(preferenceStorage.hostPrefix())
        findPreference<Preference>("design")?.onPreferenceClickListener =
            DebugPreferenceListener(this@DebugPreferenceFragment, 0)
        findPreference<Preference>("network")?.onPreferenceClickListener =
            DebugPreferenceListener(this@DebugPreferenceFragment, 1)
        findPreference<Preference>("shareLogs")?.onPreferenceClickListener =
            DebugPreferenceListener(this@DebugPreferenceFragment, 2)
        findPreference<Preference>("authenticatedLiveStream")?.onPreferenceClickListener =
            DebugPreferenceListener(this@DebugPreferenceFragment, 3)

        findPreference<Preference>("uniqueDeviceId")?.summary =
            preferenceStorage.uniqueDeviceId
        findPreference<Preference>("fcmToken")?.summary =
            preferenceStorage.fcmToken
        findPreference<Preference>("subscriptionUrl")?.let {
            // A missing device id is passed as an empty string. The resulting URL is shown as the
            // summary and, when the preference has an intent, is also set as that intent's data.
            val uri = configUtils.getSubscriptionUrl(
                preferenceStorage.uniqueDeviceId ?: ""
            )
            it.summary = uri
            it.intent?.data = uri?.toUri()
        }
        findPreference<Preference>("channelId")?.summary =
            pushNotificationHelper.airshipChannelId

        findPreference<Preference>("pushToken")?.summary =
            pushNotificationHelper.airshipPushToken

        findPreference<Preference>("IABGPP_HDR_GppString")?.summary =
            preferenceStorage.gppString

        findPreference<Preference>("tags")?.summary =
            pushNotificationHelper.registeredAirshipTags

        AdManager.getInstance(requireContext().applicationContext).also {
            if (it is AdManager) {
                findPreference<Preference>("pref_fw_version")?.summary = it.adManagerVersion
            }
        }

        (findPreference<Preference>("crash") as SwitchPreference).let {
            // With no stored value the default is true, so on a fresh install the switch starts
            // on.
            crashPreference = preferenceManager.sharedPreferences?.getBoolean("crash", true)
            it.isChecked = crashPreference!!
            it.onPreferenceChangeListener = DebugPreferenceListener(this, 4)
        }

        // deliberately crashes the app to test crash reporting
        findPreference<Preference>("forcecrash")?.setOnPreferenceClickListener {
            // The exception is not caught inside the click listener, so it ends the process.
            throw RuntimeException("Test crash")
        }

        findPreference<SwitchPreference>("auto_update_check")?.let {
            it.onPreferenceChangeListener = DebugPreferenceListener(this, 5)
            // The switch shows the stored flag rather than the XML default.
            it.isChecked = preferenceStorage.autoUpdateCheckEnabled
        }
        findPreference<SwitchPreference>("pref_show_onboarding_for_testing")?.onPreferenceChangeListener =
            DebugPreferenceListener(this, 6)


        // Both condition lists are disabled together when MarketUtils reports that current
        // conditions are disabled.
        if (findPreference<ListPreference>("pref_current_condition") != null) {
            findPreference<ListPreference>("pref_current_condition")?.apply {
                isEnabled = !MarketUtils.isCurrentConditionDisabled()
            }
            findPreference<ListPreference>("pref_current_condition_icon")?.apply {
                isEnabled = !MarketUtils.isCurrentConditionDisabled()
            }

        }
    }
}
