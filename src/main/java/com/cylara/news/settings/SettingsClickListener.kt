/*
 * Handles the settings fragment's clicks in two modes set by kind. Each mode reports an analytics
 * event labelled with a binding view's text and then navigates. Kind 0 opens locationSettings with
 * args_is_weather_alerts set to true, and any other kind opens newsAlerts.
 */
package com.cylara.news.settings

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.home.databinding.SettingsFragmentBinding
import com.nbcuni.telemundostation.tlmd48.R

class SettingsClickListener(
    val fragment: SettingsFragment,
    val binding: SettingsFragmentBinding,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                fragment.analyticsManager.trackSettingsClick(
                    ContentType.SETTINGS,
                    null,
                    binding.appVersionText.text.toString(),
                    null
                )
                // findNavController throws IllegalStateException if the fragment is not hosted by
                // a NavHostFragment, and the analytics event has already been sent by then.
                val controller = fragment.findNavController()
                controller.navigate(
                    R.id.locationSettings,
                    bundleOf("args_is_weather_alerts" to true)
                )
            }
            else -> {
                // Any kind other than 0 takes this branch, so no kind value is ever rejected.
                fragment.analyticsManager.trackSettingsClick(
                    ContentType.SETTINGS,
                    null,
                    binding.fahrenheitButton.text.toString(),
                    null
                )
                fragment.findNavController().navigate(R.id.newsAlerts)
            }
        }
    }
}
