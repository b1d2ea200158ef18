/*
 * Compares the stored dark mode flag with the context's current mode. On a mismatch it forces a
 * refresh without a UI update and then stores the new mode.
 */
package com.cylara.news.ui.forecast

import android.content.Context
import androidx.compose.runtime.MutableState
import com.cylara.news.extension.isDarkMode
import com.cylara.news.viewmodel.ComposeWeatherViewModel

internal class ForecastScreenDarkModeSync(
    private val darkModeState: MutableState<Boolean>,
    private val context: Context,
    private val viewModel: ComposeWeatherViewModel
) : () -> Unit {
    override fun invoke() {
        // Keep dark mode state in sync and refresh when it changes
        if (darkModeState.value != context.isDarkMode()) {
            viewModel.refresh(force = true, updateUi = false)
            // Reading isDarkMode again stores the actual current mode, so a repeated call with no
            // further change does nothing.
            darkModeState.value = context.isDarkMode()
        }
    }
}
