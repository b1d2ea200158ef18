/*
 * Hilt-injected onboarding fragment whose view is inflated from RsnActivityOnboardingBinding.
 */
package com.cylara.news.onboarding

import com.cylara.news.home.databinding.RsnActivityOnboardingBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RSNOnboardingFragment : Hilt_RSNOnboardingFragment<RsnActivityOnboardingBinding>(RsnActivityOnboardingBinding::inflate)
