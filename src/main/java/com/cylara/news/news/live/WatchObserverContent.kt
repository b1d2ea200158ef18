/*
 * Wraps WatchObserverGuideContent in the app's NBCULTheme with the dark theme forced on and the
 * tablet flag from MarketUtils, so every watch page render from the fragment's observer uses this
 * theme.
 */
package com.cylara.news.news.live

import androidx.compose.runtime.Composable
import com.cylara.news.network.ApiResult
import com.cylara.news.network.model.NewsFeedItem
import com.cylara.news.ui.compose.theme.NBCULTheme
import com.cylara.news.utils.MarketUtils
import java.util.ArrayList

@Composable
internal fun WatchObserverContent(
    watchFragment: WatchFragment,
    videoItem: NewsFeedItem?,
    list: ArrayList<NewsFeedItem?>,
    fastAvailableItem: NewsFeedItem?,
    apiResult: ApiResult<*>
) {
    NBCULTheme(darkTheme = true, isTablet = MarketUtils.isTablet()) {
        WatchObserverGuideContent(watchFragment, videoItem, list, fastAvailableItem, apiResult)
    }
}
