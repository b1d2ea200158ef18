/*
 * Shows the video page of onboarding by binding a view model that holds its title, button text and
 * image. On tablets it reapplies the layout's constraints when the configuration changes.
 */
package com.cylara.news.onboarding

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import com.cylara.news.NbcFragment
import com.cylara.news.OnBoardingViewModel
import com.cylara.news.shared.databinding.FragmentOnboardingBinding
import com.nbcuni.telemundostation.tlmd48.R

class OnBoardingVideoFragment :
    NbcFragment<FragmentOnboardingBinding>(FragmentOnboardingBinding::inflate) {


    /**
     * Built on first access from onViewCreated, when the fragment has a context for getString;
     * each notifyChange tells bindings to refresh after a field is set.
     */
    private val viewModel by lazy {
        OnBoardingViewModel().apply {
            title = getString(R.string.on_boarding_video_title)
            notifyChange()
            buttonText = getString(R.string.on_boarding_video_description)
            notifyChange()
            imageRes = R.drawable.ic_onboarding_videos
            notifyChange()

        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isTablet) {
            val constraintSet = ConstraintSet()
            // Loading the layout again resolves it for the new configuration; applying its
            // constraints to rootLayout repositions the existing views without inflating them
            // again.
            constraintSet.load(requireContext(), com.nbcuni.telemundostation.tlmd48.R.layout.fragment_onboarding)
            constraintSet.applyTo(binding!!.rootLayout)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.viewModel = viewModel
    }

    companion object
}
