/*
 * Declares a Hilt-injected onboarding fragment whose base class builds its views with
 * ActivityOnboardingBinding::inflate.
 */
package com.cylara.news.onboarding

import com.cylara.news.home.databinding.ActivityOnboardingBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewsOnboardingFragment :
    Hilt_NewsOnboardingFragment<ActivityOnboardingBinding>(ActivityOnboardingBinding::inflate)
