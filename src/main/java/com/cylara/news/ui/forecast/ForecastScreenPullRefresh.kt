/*
 * Pull-to-refresh action that forces a view model refresh with the UI update flag set, unlike the
 * resume and dark mode refreshes.
 */
package com.cylara.news.ui.forecast

import com.cylara.news.viewmodel.ComposeWeatherViewModel

internal class ForecastScreenPullRefresh(private val viewModel: ComposeWeatherViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.refresh(force = true, updateUi = true)
    }
}
