/*
 * Lays out the watch page in a scrolling column: the schedule guide or a shimmer, then the player,
 * then the stream description and an optional availability block. Schedule state comes from the
 * fragment's LiveViewModel and starts at Loading. The first guide item becomes an argument of the
 * player config. The player is built only while watchFragment.playerFragment is null, and the
 * function writes video and playerFragment back to the fragment. For this reason it keeps the
 * guide item of the first composition that found a Video, which is null if the schedule was still
 * loading at that point.
 */
package com.cylara.news.news.live

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cylara.news.extension.isTablet
import com.cylara.news.model.room.DefaultFastGuideItemModel
import com.cylara.news.model.room.FastGuideItemModel
import com.cylara.news.network.ApiResult
import com.cylara.news.network.dataOrNull
import com.cylara.news.network.model.FastAvailableOn
import com.cylara.news.network.model.Header
import com.cylara.news.network.model.Kind
import com.cylara.news.network.model.NewsFeedItem
import com.cylara.news.network.model.Text
import com.cylara.news.network.model.Video
import com.cylara.news.network.model.config.WatchData
import com.cylara.news.player.PlayerConfig
import com.cylara.news.player.PlayerFragment
import com.cylara.news.ui.compose.FastAvailableOn
import com.cylara.news.ui.compose.FastGuideView
import com.cylara.news.ui.compose.SetStreamDescription
import com.nbcuni.telemundostation.tlmd48.R

@Composable
internal fun WatchObserverGuideContent(
    watchFragment: WatchFragment,
    videoItem: NewsFeedItem?,
    list: ArrayList<NewsFeedItem?>,
    fastAvailableItem: NewsFeedItem?,
    apiResult: ApiResult<*>
) {
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top
    ) {
        //schedule state
        val uiState = watchFragment.liveViewModel
            .scheduleFlow
            .collectAsStateWithLifecycle(initialValue = ApiResult.Loading)

        val fastGuideItemList = when (val result = uiState.value) {
            is ApiResult.Success -> {
                // firstOrNull is used below so that an empty list is handled safely.
                val data = result.dataOrNull() as List<FastGuideItemModel>
                Spacer(modifier = Modifier.height(2.dp))
                FastGuideView(data)
                if (watchFragment.playerFragment != null) {
                    // Keyed on the first guide item, so both tracking calls run again only when
                    // that key compares unequal, not on every recomposition.
                    LaunchedEffect(data.firstOrNull()) {
                        watchFragment.analyticsManager.trackChapterComplete()
                        data.firstOrNull()?.let { watchFragment.analyticsManager.trackFastGuideItem(it) }
                    }
                }
                Spacer(modifier = Modifier.height(30.dp))
                // Null when the list is empty or when its first item is not a
                // DefaultFastGuideItemModel.
                data.firstOrNull() as? DefaultFastGuideItemModel
            }

            else -> {
                Spacer(modifier = Modifier.height(2.dp))
                watchFragment.ShimmerScheduleView()
                Spacer(modifier = Modifier.height(30.dp))
                null
            }
        }

        if (watchFragment.playerFragment == null) {
            if (videoItem is Video) {
                watchFragment.video = videoItem
                // The cast holds because watchObserver sets content only for Success results.
                val smilUrl = ((apiResult as ApiResult.Success).data as WatchData).data?.meta?.url
                val config = watchFragment.configUtils
                val pipEnabled =
                    if (config.isConfigLoaded() && config.getConfig().featureFlags?.pictureInPicture?.android == true) {
                        true
                    } else {
                        false
                    }
                watchFragment.playerFragment = PlayerFragment.newInstance(
                    videoItem,
                    PlayerConfig(
                        true, pipEnabled, true,
                        watchFragment.watchViewModel.configUtils.getCacheTimeout(),
                        "8.0.2",
                        fastGuideItemList,
                        smilUrl
                    )
                )
                watchFragment.playerFragment?.playbackHandler?.removeMessages(1)
                // Unlike the removal in onDestroyView, this commit is not synchronous, and it
                // still runs after state is saved.
                watchFragment.childFragmentManager.beginTransaction()
                    .replace(R.id.player, watchFragment.playerFragment!!, watchFragment.fragmentTag)
                    .commitAllowingStateLoss()
            }
        }
        // A matching kind whose item is not a Header or a Text gives null, the same as no match.
        val headerItem = list.firstOrNull { it?.kind == Kind.HEADER } as? Header
        val textItem = list.firstOrNull { it?.kind == Kind.TEXT } as? Text
        SetStreamDescription(headerItem, textItem)
        if (fastAvailableItem is FastAvailableOn)
            FastAvailableOn(fastAvailableItem, watchFragment.requireContext().isTablet())
    }
}
