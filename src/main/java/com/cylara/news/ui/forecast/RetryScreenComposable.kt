/*
 * Stores a modifier and the weather view model so RetryScreen can be shown by a parameterless
 * composable call that forwards both.
 */
package com.cylara.news.ui.forecast

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cylara.news.viewmodel.ComposeWeatherViewModel

internal class RetryScreenComposable(
    private val modifier: Modifier,
    private val composeWeatherViewModel: ComposeWeatherViewModel
) {
    @Composable
    operator fun invoke() {
        RetryScreen(modifier, composeWeatherViewModel)
    }
}
