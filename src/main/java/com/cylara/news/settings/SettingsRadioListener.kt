/*
 * Saves the temperature unit picked in the settings radio group to the fragment's storage and
 * reports the click to analytics.
 */
package com.cylara.news.settings

import android.widget.RadioGroup
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.home.databinding.SettingsFragmentBinding
import com.nbcuni.telemundostation.tlmd48.R

/**
 * onCheckedChangedListener for settings screen
 */
class SettingsRadioListener(
    private val fragment: SettingsFragment,
    private val binding: SettingsFragmentBinding,
) : RadioGroup.OnCheckedChangeListener {

    /**
     * Any checked id other than celsius_button, including -1 when the group is cleared, stores
     * Fahrenheit; the analytics label comes from termsOfServiceText.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        fragment.preferenceStorage.setFahrenheit(checkedId != R.id.celsius_button)
        fragment.analyticsManager.trackSettingsClick(ContentType.SETTINGS, null, binding.termsOfServiceText.text.toString(), null)
    }
}
