/*
 * Debug settings container with a toolbar whose back arrow pops the parent back stack. It places
 * its single DebugPreferenceFragment into debugContainer through the child fragment manager and
 * shows the app version formatted with feedback_app_version.
 */
package com.cylara.news.settings

import android.os.Bundle
import android.view.View
import com.cylara.news.NbcFragment
import com.cylara.news.home.databinding.FragmentDebugSettingsBinding
import com.nbcuni.telemundostation.tlmd48.R

class DebugSettingsFragment :
    NbcFragment<FragmentDebugSettingsBinding>(FragmentDebugSettingsBinding::inflate) {

    private val preferenceFragment = DebugPreferenceFragment()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationIcon(R.drawable.ic_chevron_left)
        binding.toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }

        // The transaction uses replace, so recreating the view swaps the fragment in place instead
        // of adding a second copy.
        childFragmentManager.beginTransaction()
            .replace(R.id.debugContainer, preferenceFragment)
            .commit()

        val version = getString(R.string.feedback_app_version, "8.0.2")
        binding.appVersion.setText(version)
    }

}
