/*
 * Keeps home-screen state: it forwards deeplink parameters from new intents into an observable
 * stream, and turns a successful content result into a tab-visibility state.
 * `activityDoOnNewIntent` hands `handler` to `deeplinkAssist.reinitSession`. Whatever `handler`
 * receives is posted to `branchParams` and read by observers through `branchParamsData`.
 * `snoopInAppMessages` is a pure mapping function over `ApiResult`. It combines the configured
 * navigation items with the articles in the result.
 */
package com.cylara.news

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.cylara.news.appwidget.WeatherWidgetProvider
import com.cylara.news.appwidget.news.NewsAppWidgetProvider
import com.cylara.news.config.ConfigUtils
import com.cylara.news.deeplink.DeeplinkAssist
import com.cylara.news.extensions.isBranchIntent
import com.cylara.news.model.Article
import com.cylara.news.network.ApiResult
import com.cylara.news.ui.model.BranchParams
import com.cylara.news.ui.model.ListItemModel
import com.cylara.news.ui.state.TabState
import com.nbcuni.telemundostation.tlmd48.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    val deeplinkAssist: DeeplinkAssist,
    private val newsAppWidgetProvider: NewsAppWidgetProvider,
    val weatherWidgetProvider: WeatherWidgetProvider,
    val workManager: WorkManager,
    private val configUtils: ConfigUtils,
    private val applicationContext: Context
) : ViewModel() {
    var tabStates: LiveData<*>? = null

    var messages: LiveData<*>? = null
    /**
     * The mutable holder stays private and observers get only the read-only `branchParamsData`
     * view, so values enter only through `handler`.
     */
    private val branchParams = MutableLiveData<BranchParams>()
    val branchParamsData: LiveData<BranchParams> = branchParams
    /**
     * Uses `postValue`, so the callback may run on any thread. A null argument is posted as a null
     * value rather than being ignored.
     */
    val handler: (BranchParams?) -> Unit = {
        branchParams.postValue(it)
    }

    fun activityDoOnNewIntent(
        intent: Intent,
        activity: FragmentActivity
    ) {
        // Runs in `viewModelScope`, so the work is cancelled when this ViewModel is cleared.
        viewModelScope.launch {
            // Re-open the deeplink session unless the intent was already handled
            if (intent.isBranchIntent(activity) && !intent.getBooleanExtra("intent_branch_flag", false)) {
                // Passing `handler` routes the session's parameters into `branchParamsData`.
                deeplinkAssist.reinitSession(activity, intent, handler)
            }
        }
    }

    /**
     * Loading and Error results pass through unchanged. A Success result has its data replaced by
     * a `TabState` built from two flags: all programs visible and featured programs visible.
     */
    val snoopInAppMessages: (result: ApiResult<*>) -> ApiResult<*> = { result ->
        when (result) {
            is ApiResult.Loading -> result
            is ApiResult.Error -> result
            is ApiResult.Success<*> -> {
                // Navigation counts as valid when any configured item's URI contains
                // "://tab/watch". A null item list, or items with null URIs, leave it false.
                val navigationItems = configUtils.getNavigationItems()
                val isNavigationValid =
                    navigationItems?.any { it.getUri()?.contains("://tab/watch") == true } == true
                var isAllProgramsInAppBadgeVisible = false
                var isFeaturedProgramsInAppBadgeVisible = false
                // The cast is unchecked. A Success whose data is not a List fails here with a
                // ClassCastException.
                for (item in result.data as List<ListItemModel>) {
                    if (item is Article && item.kind == "BROADCAST") {
                        isAllProgramsInAppBadgeVisible = true
                    }
                    // Unlike the navigation check, this needs an exact match with the
                    // `market_scheme` string followed by "://tab/watch".
                    if (item is Article && item.tagUri == applicationContext.getString(R.string.market_scheme) + "://tab/watch") {
                        isFeaturedProgramsInAppBadgeVisible = true
                    }
                }
                // Featured shows only when all three flags hold. For example, broadcast true,
                // navigation true and tag true gives featured true and all false.
                val isFeaturedProgramsVisible =
                    isAllProgramsInAppBadgeVisible && isNavigationValid && isFeaturedProgramsInAppBadgeVisible
                // Because `&&` binds tighter than `||`, this reduces to broadcast && (!navigation
                // || !tag). Broadcast true with navigation false gives all true and featured
                // false. With no BROADCAST article both are false, so at most one flag is ever
                // true.
                val isAllProgramsVisible =
                    isAllProgramsInAppBadgeVisible && isNavigationValid && !isFeaturedProgramsInAppBadgeVisible || isAllProgramsInAppBadgeVisible && !isNavigationValid
                ApiResult.Success(TabState(isAllProgramsVisible, isFeaturedProgramsVisible))
            }
        }
    }
}
