/*
 * Handles a click on breaking weather content. With a host activity, it logs a content click for
 * the article's post and then opens the breaking content as an article through the custom tab
 * service controller.
 */
package com.cylara.news.ui.forecast

import android.app.Activity
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.deeplink.AppDeepLinkHelper
import com.cylara.news.model.Article
import com.cylara.news.viewmodel.ComposeWeatherViewModel

internal class BreakingWeatherOnClick(
    private val article: Article,
    private val viewModel: ComposeWeatherViewModel,
    private val forecastUiModel: ForecastUiModel
) : (Activity?) -> Unit {
    override fun invoke(activity: Activity?) {
        // Without an activity nothing runs, not even the click tracking.
        val activityLocal = activity ?: return
        article.post?.let { viewModel.analyticsManager.trackModuleClick(ActionModule.CONTENT_CLICK, it) }
        // Tracking has already run by this point, even when there is no breaking content or no tab
        // service controller to open it.
        val breaking = forecastUiModel.breakingContent ?: return
        AppDeepLinkHelper.openArticle(activityLocal, viewModel.customTabServiceController ?: return, breaking)
    }
}
