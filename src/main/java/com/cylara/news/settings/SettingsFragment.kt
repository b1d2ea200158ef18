/*
 * Builds the settings screen. It binds the toolbar to navigation, labels the privacy row from the
 * OneTrust SDK, binds the switches and radio group to PreferenceStorage, and sends link clicks to
 * the in-app browser destination using URLs from the loaded config. The stored
 * ongoing-notification flag drives the interval row through updateIntervalState, which runs from
 * onViewCreated, the switch handler and the interval picker. Clicks reach onClick through this
 * fragment or go to the helper listeners, which read its injected fields. Most interactions are
 * also reported to analytics.
 */
package com.cylara.news.settings

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.customview.widget.Openable
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import com.cylara.news.PreferenceStorage
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.config.ConfigUtils
import com.cylara.news.home.databinding.SettingsFragmentBinding
import com.cylara.news.player.utils.PlayerUtils
import com.cylara.news.utils.MarketUtils
import com.cylara.news.weather.OngoingNotification
import com.nbcuni.telemundostation.tlmd48.R
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment<SettingsFragmentBinding>(SettingsFragmentBinding::inflate), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    @Inject lateinit var configUtils: ConfigUtils
    @Inject lateinit var preferenceStorage: PreferenceStorage
    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var playerUtils: PlayerUtils
    @Inject lateinit var ongoingNotification: OngoingNotification

    /**
     * The switch with this id is the one registered at the end of onViewCreated. The handler
     * re-reads the stored flag rather than trusting isChecked, so the interval row and the
     * notification follow what storage holds.
     */
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when (button?.id) {
            R.id.ongoing_notification_switch -> {
                preferenceStorage.setOngoingNotificationEnabled(isChecked)
                updateIntervalState(preferenceStorage.isOngoingNotificationEnabled())
                if (preferenceStorage.isOngoingNotificationEnabled()) {
                    ongoingNotification.start(requireContext(), preferenceStorage)
                } else {
                    ongoingNotification.unregister(requireContext())
                }
            }
            else -> return
        }
    }

    override fun onClick(v: View) {

        // The interval row is handled first and returns early, so it works even when the config
        // has not loaded.
        if (v.id == R.id.alert_weather_notification_interval) {
            // popup alert for refresh interval
            val alertList = resources.getStringArray(R.array.ongoing_notification_choices)
            // The picked index selects from interval_times, so that array must match the labels in
            // ongoing_notification_choices in length and order; picking the second label stores
            // intervals[1].
            AlertDialog.Builder(context).setTitle(getString(R.string.alert_weather_notification_interval_title))
                .setCancelable(true).setItems(alertList) { _, which ->
                    context?.resources?.getIntArray(R.array.interval_times)?.let {
                        preferenceStorage.setOngoingRefreshInterval(it[which])
                    }
                    updateIntervalState(preferenceStorage.isOngoingNotificationEnabled())
                }.create().show()
            return
        }

        // Link clicks need a loaded config with a urls block; otherwise the method returns
        // silently and no analytics event is sent.
        if (!configUtils.isConfigLoaded()) return
        val urls = configUtils.getConfig().configurations?.urls ?: return
        // Unknown view ids map to null, so they do not reach navigate.
        val url = when (v.id) {
            R.id.privacy_policy -> urls.privacyPolicy
            R.id.terms_of_service -> urls.termsOfService
            R.id.closed_captioning_faq -> urls.closedCaptionFAQ
            R.id.ca_notice -> urls.caNotice
            R.id.general_feedback -> urls.generalFeedback
            R.id.ad_solutions -> urls.adSolutions
            else -> null
        }

        // v is cast to TextView here and below for the title and the analytics label, so any view
        // that gets this far must be a TextView.
        url?.let {
            findNavController().navigate(
                R.id.browserFragment,
                bundleOf("args_url" to it, "args_title" to (v as TextView).text, "args_show_title" to true)
            )
        }
        // This runs even when the id matched no URL, so unmatched clicks are still tracked.
        analyticsManager.trackSettingsClick(ContentType.SETTINGS, null, (v as TextView).text.toString(), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setupWithNavController(findNavController())
        // The callback is registered disabled and tied to the view lifecycle, so its lambda runs
        // only while it is enabled and is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            NavigationUI.navigateUp(findNavController(), null as Openable?)
        }
        binding.toolbar.setNavigationIcon(R.drawable.ic_chevron_left)

        // On tablets these rows are hidden and updateIntervalState is skipped, so the interval row
        // keeps its layout defaults.
        if (MarketUtils.isTablet()) {
            binding.videoAutoPlaySwitch.isVisible = false
            binding.legalTitle.isVisible = false
            binding.appVersionText.isVisible = false
            binding.weatherAlertsText.isVisible = false
            binding.alertsLayout.isVisible = false
            binding.privacyPolicyLayout.isVisible = false
            binding.generalFeedbackText.isVisible = false
        } else {
            updateIntervalState(preferenceStorage.isOngoingNotificationEnabled())
        }

        // The OneTrust text replaces the default label only when it is non-empty. The icon shows
        // only on an exact match with the default, so an empty OneTrust text gives the default
        // label without the icon.
        val sdk = OTPublishersHeadlessSDK(requireContext())
        val oneTrustButtonText = sdk.getDomainGroupData().optString("CookieSettingButtonText")
        val defaultPrivacyName = getString(R.string.your_privacy_choices)
        var privacyName = defaultPrivacyName
        if (oneTrustButtonText.isNotEmpty()) privacyName = oneTrustButtonText
        binding.privacyIcon.isVisible = (oneTrustButtonText == defaultPrivacyName)
        binding.temperatureLabel.text = privacyName

        binding.weatherUnitsLayout.setOnClickListener {
            // Track the click and launch the one trust preference center
            // The click is tracked before the preference center opens, so it is recorded even
            // if launching fails.
            analyticsManager.trackSettingsClick(
                ContentType.SETTINGS,
                null,
                binding.temperatureLabel.text.toString(),
                null
            )

            try {
                // The activity is cast to AppCompatActivity; a ClassCastException there is caught
                // and logged along with SDK failures.
                sdk.setupUI(requireActivity() as AppCompatActivity, 1)
                sdk.showPreferenceCenterUI(requireActivity())
            } catch (exception: Exception) {
                Timber.e(exception, "Error launching one trust preference center")
            }
        }
        // The initial selection is set before the listener is attached below, so restoring the
        // saved unit does not write it back or send analytics.
        binding.temperatureRadioGroup.check(
            if (preferenceStorage.showFahrenheitValues) {
                R.id.fahrenheit_button
            } else {
                R.id.celsius_button
            }
        )

        binding.temperatureRadioGroup.setOnCheckedChangeListener(SettingsRadioListener(this, binding))

        // This binding stores the auto-play setting (1 or 0). isChecked is set before the listener
        // so the initial state is not saved or tracked.
        binding.ongoingNotificationSwitch.apply {
            val isOn = playerUtils.isAutoPlayEnabled()
            this.isChecked = isOn
            setOnCheckedChangeListener { _, isChecked ->
                preferenceStorage.setAutoPlay(if (isChecked) 1 else 0)
                analyticsManager.trackSettingsClick(
                    ContentType.SETTINGS,
                    null,
                    binding.ongoingNotificationSwitch.text.toString(),
                    null
                )
            }
        }

        // Initialised from the ongoing-notification flag before this fragment is attached as its
        // listener further down, so setting it does not start or stop the notification.
        binding.videoAutoPlaySwitch.apply {
            val isOn = preferenceStorage.isOngoingNotificationEnabled()
            this.isChecked = isOn
        }

        binding.supportText.setOnClickListener(this)
        binding.adSolutionsText.setOnClickListener(this)
        binding.ongoingNotificationLabel.setOnClickListener(this)
        binding.alertsTitle.setOnClickListener(this)
        binding.alertIntervalText.setOnClickListener(this)
        binding.celsiusButton.setOnClickListener(this)
        binding.alertsLayout.setOnClickListener(this)

        binding.videoAutoPlaySwitch.setOnCheckedChangeListener(this)

        binding.appVersionText.setOnClickListener(SettingsClickListener(this, binding, 0))
        binding.fahrenheitButton.setOnClickListener(SettingsClickListener(this, binding, 1))

        // The version text is formatted from a fixed string, and tapping it opens the debug
        // preference screen.
        binding.ongoingNotificationText.text = getString(R.string.feedback_app_version, "8.0.2")
        binding.ongoingNotificationText.setOnClickListener {
            findNavController().navigate(R.id.debugPreferenceFragment)
        }
    }

    /**
     * When on, the row shows the current interval at full opacity and opens the picker. When off,
     * it shows the off text, is dimmed to 0.33 and loses its click listener.
     */
    fun updateIntervalState(isOn: Boolean) {
        if (isOn) {
            binding.newsAlertsText.text = getIntervalText()
            binding.alertsLayout.alpha = 1f
            binding.alertsLayout.setOnClickListener(this)
        } else {
            binding.newsAlertsText.text = getString(R.string.off_text)
            binding.alertsLayout.alpha = 0.33f
            binding.alertsLayout.setOnClickListener(null)
        }
    }

    /**
     * Finds the index of the stored interval in interval_times and returns the label at that
     * index; with intervals [15, 30, 60] and a stored 30, it returns alertList[1].
     */
    fun getIntervalText(): String? {
        val alertList = context?.resources?.getStringArray(R.array.ongoing_notification_choices)
        val intervals = context?.resources?.getIntArray(R.array.interval_times)
        val currentInterval = preferenceStorage.getOngoingRefreshInterval()
        var i = 0
        intervals?.let {
            for (value in it) {
                if (value == currentInterval) {
                    return alertList?.get(i)
                }
                i++
            }
        }

        // there was none set or something else
        context?.resources?.getInteger(R.integer.default_ongoing_refresh)?.let { preferenceStorage.setOngoingRefreshInterval(it) }
        return getString(R.string.default_ongoing_refresh)
    }

    companion object
}
