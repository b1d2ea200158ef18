/*
 * Shows the alert tag list screen: a toolbar tied to the navigation controller, and a Compose view
 * that draws the onboarding state. When the view is created, both the toolbar arrow and the system
 * back press navigate up. The Compose content observes the view model's LiveData and passes the
 * resulting state to AlertsListView. It also passes the same view model instance, so the list
 * reads state from it and can act on it.
 */
package com.cylara.news.news.notifications

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.customview.widget.Openable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import com.cylara.news.home.databinding.FragmentAlertTagListBinding
import com.cylara.news.onboarding.OnBoardingState
import com.cylara.news.onboarding.OnBoardingStateViewModel
import com.cylara.news.ui.compose.AlertsListView
import com.cylara.news.ui.compose.theme.NBCULTheme
import com.cylara.news.utils.MarketUtils
import com.nbcuni.telemundostation.tlmd48.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AlertTagListFragment :
    Hilt_AlertTagListFragment<FragmentAlertTagListBinding>(FragmentAlertTagListBinding::inflate) {
    /**
     * viewModels scopes this view model to the fragment, so it survives configuration changes and
     * outlives each recreated view.
     */
    private val viewModel by viewModels<OnBoardingStateViewModel>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            findNavController().apply {
                NavigationUI.setupWithNavController(toolbar, this)
                toolbar.setNavigationIcon(R.drawable.ic_chevron_left)
                // Tying the callback to viewLifecycleOwner removes it when the view is destroyed,
                // so recreating the view does not stack extra callbacks. Back presses then go to
                // navigateUp, the same as the toolbar arrow.
                requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                    // Casting null to Openable? selects the navigateUp overload that takes an
                    // Openable, here with no drawer to open.
                    NavigationUI.navigateUp(findNavController(), null as Openable?)
                }
            }
        }

        binding.composeView.apply {
            // Dispose of the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                NBCULTheme(isTablet = MarketUtils.isTablet()) {
                    // observeAsState needs a starting value, so an empty OnBoardingState() is
                    // shown until the LiveData first emits.
                    val state = viewModel.onBoardingLiveData.observeAsState(OnBoardingState())
                    // Content inside defaults to the theme's primary colour instead of the
                    // surrounding content colour.
                    CompositionLocalProvider(
                        LocalContentColor.provides(
                            MaterialTheme.colorScheme.primary
                        )
                    ) {
                        AlertsListView(state, viewModel = viewModel)
                    }
                }
            }
        }

    }


}
