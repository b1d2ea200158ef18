/*
 * A parameterless action that asks the weather view model for a forced refresh with updateUi set
 * to false.
 */
package com.cylara.news.ui.forecast

import com.cylara.news.viewmodel.ComposeWeatherViewModel

internal class RetryAction(private val composeWeatherViewModel: ComposeWeatherViewModel) :
    () -> Unit {
    override fun invoke() {
        composeWeatherViewModel.refresh(
            force = true,
            updateUi = false
        )
    }
}
