package com.cylara.news.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cylara.news.shared.databinding.FragmentOnboardingBinding
import com.cylara.news.ui.compose.theme.NBCULTheme
import com.cylara.news.utils.MarketUtils
import com.nbcuni.telemundostation.tlmd48.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * A fragment responsible for displaying a single page in an onboarding sequence.
 *
 * This fragment dynamically creates its UI using Jetpack Compose. It determines whether to show a
 * sports or news onboarding page based on the `page_ob` argument passed via its arguments bundle.
 *
 * It utilizes the Hilt dependency injection framework and a [OnBoardingPageViewModel] to manage UI state.
 * Each page can display its own background image and grainy texture overlay. Once the grain texture is
 * loaded, it's cached in the ViewModel to be reused when navigating to other onboarding pages.
 */
@AndroidEntryPoint
class OnBoardingPageComposeFragment :
        Hilt_OnBoardingPageComposeFragment<FragmentOnboardingBinding>(
                FragmentOnboardingBinding::inflate
        ) {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        // The LinearLayout wraps the ComposeView and is returned in place of the inflated binding.
        val view = LinearLayout(requireContext())
        // Null when the fragment has no arguments or the key is absent; getInt returns 0 when only
        // the key is missing.
        val pagePosition = arguments?.getInt("page_ob")
        val composeView = ComposeView(requireContext())
        // Disposes the composition with the view tree lifecycle, so the content is torn down when
        // this fragment's view is destroyed rather than when it is detached.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            NBCULTheme(isTablet = MarketUtils.isTablet()) {
                // Scoped to the parent fragment so all onboarding pages share one ViewModel
                val viewModel: OnBoardingPageViewModel =
                        viewModel(viewModelStoreOwner = parentFragment ?: this@OnBoardingPageComposeFragment)
                // Content drawn inside defaults to the theme's primary color unless it sets its
                // own.
                CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.primary) {
                    val onboardPageState =
                            when (val pageNo = (pagePosition ?: 1) + 1) {
                                2 ->
                                        OnBoardingPageState(
                                                backgroundImage = R.drawable.onboarding_news_bg,
                                                pageNo = pageNo,
                                                header = R.string.onboarding_news_header,
                                                description = R.string.onboarding_news_desc,
                                        )
                                else ->
                                        OnBoardingPageState(
                                                backgroundImage = R.drawable.onboarding_scores_bg,
                                                pageNo = pageNo,
                                                header = R.string.onboarding_scores_header,
                                                description = R.string.onboarding_scores_desc,
                                        )
                            }
                    // Captured here so the image loading below uses the fragment's context.
                    val context = requireContext()
                    // Cache the grain image on the ViewModel so it is loaded only once
                    OnBoardingPageScaffold(onboardPageState,
                            run newImage@{
                                val currentImage = viewModel.grainImage
                                // A cached bitmap from an earlier page is reused without reading
                                // the drawable again.
                                if (currentImage != null) {
                                    return@newImage currentImage
                                }
                                // Null when the drawable cannot be loaded; nothing is cached then,
                                // so a later composition tries again.
                                return@newImage AppCompatResources.getDrawable(
                                                        context,
                                                        R.drawable.ic_grain
                                                )
                                                ?.toBitmap()
                                                ?.asImageBitmap()
                                                ?.also { bitmap -> viewModel.grainImage = bitmap }
                            },
                            )
                }
            }
        }

        view.addView(composeView)
        return view
    }
}
