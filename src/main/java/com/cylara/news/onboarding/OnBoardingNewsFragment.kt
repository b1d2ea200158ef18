/*
 * Shows the news page of onboarding by binding a fixed OnBoardingViewModel, holding its title,
 * text and image, to the shared onboarding layout. On tablets it reapplies that layout's
 * constraints when the configuration changes.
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

class OnBoardingNewsFragment : NbcFragment<FragmentOnboardingBinding>(FragmentOnboardingBinding::inflate) {

    /**
     * The view model is created lazily on first access in onViewCreated, when getString can
     * resolve strings. notifyChange is called after each field is set so that bound views refresh.
     */
    private val viewModel: OnBoardingViewModel by lazy {
        OnBoardingViewModel().apply {
            title = getString(R.string.on_boarding_news_title)
            notifyChange()
            buttonText = getString(R.string.on_boarding_news_description)
            notifyChange()
            imageRes = R.drawable.ic_onboarding_latest
            notifyChange()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isTablet) {
            val constraintSet = ConstraintSet()
            constraintSet.load(
                requireContext(),
                R.layout.fragment_onboarding
            )
            // The constraints are applied to the bound root layout, so a null binding throws here.
            constraintSet.applyTo(checkNotNull(binding).rootLayout)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkNotNull(binding).viewModel = viewModel
    }

    companion object
}
