/*
 * Shows a shimmer placeholder that matches the next screen, waits until config is loaded, then
 * picks a navigation action and hands it to the view model's LiveData. If config is already loaded
 * it navigates at once; otherwise the fragment registers with the fetch handler, which reports
 * back through onConfigChanged. A failed fetch reveals a retry view, and tapping it hides the view
 * and registers again. The listener is dropped in onDestroyView so later callbacks cannot reach a
 * binding whose view is gone.
 */
package com.cylara.news.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.cylara.news.NbcFragment
import com.cylara.news.config.ConfigChangeListener
import com.cylara.news.config.ConfigFetchHandler
import com.cylara.news.home.databinding.FragmentSplashBinding
import com.cylara.news.home.databinding.ShimmerHomeBinding
import com.cylara.news.home.databinding.ShimmerOnboardingBinding
import com.cylara.news.utils.MarketUtils
import com.nbcuni.telemundostation.tlmd48.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class SplashFragment: Hilt_SplashFragment<FragmentSplashBinding>(FragmentSplashBinding::inflate), ConfigChangeListener {

    @Inject
    lateinit var configFetchHandler: ConfigFetchHandler

    val viewModel: SplashViewModel by viewModels()

    override fun onDestroyView() {
        configFetchHandler.listeners.let {
            if(it.contains((this))) it.remove(this)
        }
        super.onDestroyView()
    }

    /**
     * Called by the fetch handler; only a failure leaves the user on the splash screen with the
     * retry view shown.
     */
    override fun onConfigChanged(success: Boolean) {
        if(success) navigateNext() else binding.retryView.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val preferenceStorage = viewModel.preferenceStorage
        // Uses the same condition as navigateNext, so the placeholder previews the screen the user
        // is about to land on.
        if (preferenceStorage.isOnboardingComplete && preferenceStorage.isWelcomeSeen.not()) {
            ShimmerHomeBinding.inflate(
                LayoutInflater.from(requireContext()),
                binding.shimmerContainer,
                true
            )
        } else {
            ShimmerOnboardingBinding.inflate(
                LayoutInflater.from(requireContext()),
                binding.shimmerContainer,
                true
            )
        }

        // Routing through LiveData observed with viewLifecycleOwner means a posted action is
        // applied only while this view is active.
        viewModel.navigationTarget.observe(viewLifecycleOwner) { actionId ->
            NbcFragment.navigateIfActionAvailable(this, findNavController(), actionId)
        }

        if(viewModel.configUtils.isConfigLoaded()) {
            navigateNext()
        } else {
            // Each retry registers this fragment again; the fetch handler's result arrives through
            // onConfigChanged.
            binding.retryView.setListener {
                Timber.d("Retry - Fetching config API in Splash")
                binding.retryView.visibility = View.GONE
                configFetchHandler.addListener(this)
            }
            configFetchHandler.addListener(this)
        }
    }

    fun navigateNext() {
        val preferenceStorage = viewModel.preferenceStorage
        // For example, onboarding complete with welcome not yet seen goes home; every other
        // combination goes to onboarding, with a separate action on tablets.
        if(preferenceStorage.isOnboardingComplete && preferenceStorage.isWelcomeSeen.not()) {
            viewModel.navigationTarget.postValue(R.id.action_splash_to_home)
        } else {
            viewModel.navigationTarget.postValue(
                if (MarketUtils.isTablet()) R.id.action_splash_to_rsn_onboarding
                else R.id.action_splash_to_onboarding
            )
        }
    }
}
