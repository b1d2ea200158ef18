/*
 * On resume, it reports the current module names to analytics, taking the tablet layout into
 * account. It then forces a background refresh only when the cached data is stale.
 */
package com.cylara.news.ui.forecast

import com.cylara.news.utils.MarketUtils
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import java.util.concurrent.TimeUnit

internal class ForecastScreenResume(private val viewModel: ComposeWeatherViewModel) : () -> Unit {
    override fun invoke() {
        // Track current module names
        viewModel.analyticsManager.trackModuleNames(viewModel.joinModuleNames(MarketUtils.isTabletDevice()))

        // Refresh when both timestamps are older than the configured timeout
        val durationInMillis = System.currentTimeMillis() - viewModel.lastRefreshTime
        // A lastUpdateTime of 0 skips the refresh. Example: with a 300 s timeout, a refresh 400 s
        // ago and an update 310 s ago both pass, so the refresh runs; an update 200 s ago blocks
        // it.
        if (viewModel.lastUpdateTime != 0L &&
            TimeUnit.MILLISECONDS.toSeconds(durationInMillis) >= viewModel.configUtils.getCacheTimeout() &&
            TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - viewModel.lastUpdateTime) >= viewModel.configUtils.getCacheTimeout()
        ) {
            // Positional arguments mean force = true and updateUi = false, the same as in the dark
            // mode sync.
            viewModel.refresh(true, false)
        }
    }
}
