/*
 * Stamps the view model's last update time with the current wall-clock milliseconds;
 * ForecastScreenResume reads this value when deciding whether to refresh.
 */
package com.cylara.news.ui.forecast

import com.cylara.news.viewmodel.ComposeWeatherViewModel

internal class ForecastScreenMarkRefresh(private val viewModel: ComposeWeatherViewModel) : () -> Unit {
    override fun invoke() {
        // Update last update time
        viewModel.lastUpdateTime = System.currentTimeMillis()
    }
}
