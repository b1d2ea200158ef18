/*
 * Renders the onboarding alerts step in Compose inside a fragment, wrapping a ComposeView in a
 * LinearLayout built in code. The composition observes the activity-scoped view model's onboarding
 * LiveData and passes the resulting State to OnboardAlertScaffold. The scaffold lays out a
 * top-centered column, draws the header lambda first and then the alert lambda with that State.
 * The alert lambda gives AlertsListView both the State and the same view model.
 */
package com.cylara.news.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import com.cylara.news.shared.R
import com.cylara.news.shared.databinding.FragmentOnboardingBinding
import com.cylara.news.ui.compose.AlertsListView
import com.cylara.news.ui.compose.theme.NBCULTheme
import com.cylara.news.ui.compose.theme.Density
import com.cylara.news.utils.MarketUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * The superclass is handed the binding's inflate function, but onCreateView below builds its view
 * hierarchy directly rather than inflating that layout.
 */
@kotlin.Suppress("DEPRECATION")
@AndroidEntryPoint
class OnBoardingAlertComposeFragment : Hilt_OnBoardingAlertComposeFragment<FragmentOnboardingBinding>(FragmentOnboardingBinding::inflate) {

    /**
     * Scoped to the host activity, so this instance outlives this fragment's view and is the same
     * object any other fragment of that activity obtains through activityViewModels.
     */
    private val viewModel: OnBoardingStateViewModel by activityViewModels()

    /**
     * Takes the State itself rather than its current value, so the value is only read inside
     * alertContent.
     */
    @Composable
    private fun OnboardAlertScaffold(
        onBoardingState: State<OnBoardingState>,
        headerContent: @Composable ColumnScope.() -> Unit,
        alertContent: @Composable ColumnScope.(State<OnBoardingState>) -> Unit
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier = (if (LocalConfiguration.current.screenWidthDp <= 600) {
                    Modifier
                        .padding(horizontal = 40.dp)
                        .padding(top = 100.dp)
                        .fillMaxWidth()

                } else {
                    Modifier
                        .padding(top = 100.dp)
                        .width(MaterialTheme.Density.width)
                })
                    .align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top
            ) {
                // Header is drawn before the alerts, which fixes their top-to-bottom order within
                // the column.
                headerContent()
                alertContent(onBoardingState)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The ComposeView is created inside this apply and added as this LinearLayout's only
        // child.
        return LinearLayout(requireContext()).apply {
            ComposeView(requireContext()).apply {
                // Ties disposal to the view tree's lifecycle, which for a fragment is its view
                // lifecycle, so the composition is released when the view is destroyed even if the
                // fragment instance remains.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    NBCULTheme(isTablet = MarketUtils.isTablet()) {
                        // The empty OnBoardingState() is the value shown until the LiveData emits;
                        // apply makes the returned State the receiver, which is what "this" refers
                        // to below.
                        viewModel.onBoardingLiveData.observeAsState(OnBoardingState()).apply {
                            // Text and other content that read LocalContentColor as their default
                            // color pick up the theme's primary color inside this block.
                            CompositionLocalProvider(
                                LocalContentColor provides MaterialTheme.colorScheme.primary
                            ) {
                                // The trailing lambda is alertContent; its value parameter is the
                                // same State passed as onBoardingState.
                                OnboardAlertScaffold(
                                    onBoardingState = this,
                                    headerContent = {
                                        //Header
                                        HeightSpacer(24)
                                        Image(
                                            painter = painterResource(id = R.drawable.onboard_header),
                                            modifier = Modifier
                                                .width(100.dp)
                                                .height(48.dp)
                                                .padding(horizontal = 8.dp)
                                                .fillMaxWidth()
                                                .align(Alignment.CenterHorizontally),
                                            contentDescription = null
                                        )
                                        HeightSpacer(8)
                                        Text(
                                            text = stringResource(id = R.string.onboard_alert_header_text),
                                            modifier = Modifier
                                                .padding(8.dp)
                                                .align(Alignment.CenterHorizontally),
                                            lineHeight = 21.sp,
                                            textAlign = TextAlign.Center,
                                            style = MaterialTheme.typography.headlineSmall,
                                            maxLines = 5
                                        )
                                        HeightSpacer(16)
                                    }
                                ) { value ->
                                    AlertsListView(value, viewModel = viewModel, isCompactView = true)
                                }

                            }
                        }
                    }
                }
            }.let {
                // Adds the ComposeView to the LinearLayout, which is then returned as the
                // fragment's view.
                addView(it)
            }
        }
    }

    companion object {

    }

}
