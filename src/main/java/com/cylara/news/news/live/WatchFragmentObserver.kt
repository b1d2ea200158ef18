/*
 * Reacts to one of two LiveData streams for a WatchFragment, chosen by the type given at
 * construction. Watch page results drive the fragment's binding. Loading shows the shimmer and
 * errors show the retry view. Success stops the shimmer and fills the Compose view with a live
 * section, channel links, store links and an all-channels arrow. Each click in that content
 * reaches the fragment's presenter as a list of WatchTabElement values. SMIL content writes the
 * stream URL onto the fragment's current video and then starts video and session analytics.
 */
package com.cylara.news.news.live

import android.view.View
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.ContinuousPlay
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.analytics.adobe.VideoPlayerType
import com.cylara.news.home.R
import com.cylara.news.network.ApiResult
import com.cylara.news.network.model.Kind
import com.cylara.news.network.model.config.WatchData
import com.cylara.news.videoplayer.smil.SmilContent

// type 0 observes the watch page result; any other type observes the SMIL content of the FAST stream
internal class WatchFragmentObserver(
    private val fragment: WatchFragment,
    private val type: Int,
) : Observer<Any?> {

    /**
     * The type is fixed at construction, so one instance always sends every value to the same
     * handler.
     */
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> handleWatchAPIRes(value)
            else -> handleSmilApiRes(value)
        }
    }

    private fun handleSmilApiRes(value: Any?) {
        // A null value ends here without tracking, and so does a fragment with no video, since the
        // URL has nowhere to be written.
        val smilContent = value as SmilContent? ?: return
        val nbcVideo = fragment.video ?: return
        nbcVideo.url = smilContent.video?.url
        // Tracking starts only after the URL from the SMIL content is on the video, so the tracked
        // video carries it. That URL may be null when the content has no video. Video start is
        // sent before session start.
        fragment.analyticsManager.trackVideoStart(
            nbcVideo,
            VideoPlayerType.FAST_PLAYER,
            Template.FAST,
            ContinuousPlay.FIRST_PLAY,
            ContentType.FAST
        )
        fragment.analyticsManager.trackSessionStart()
    }

    @Suppress("UNCHECKED_CAST")
    private fun handleWatchAPIRes(value: Any?) {
        // The cast cannot check the generic parameter at run time, so the branches rely on type 0
        // values being watch page results; null falls to the last branch.
        val watchResponse = value as ApiResult<WatchData>?
        when (watchResponse) {
            is ApiResult.Loading -> {
                val binding = fragment.binding
                binding.shimmerFast.shimmerView.startShimmer()
                binding.retryView.visibility = View.GONE
                // The Compose view is hidden while loading, so only the shimmer shows until a
                // result arrives.
                binding.composeView.visibility = View.GONE
            }

            is ApiResult.Success -> {
                val binding = fragment.binding
                binding.retryView.visibility = View.GONE
                binding.player.visibility = View.VISIBLE
                binding.composeView.visibility = View.VISIBLE
                binding.shimmerFast.shimmerView.stopShimmer()
                // A success must carry non-null outer and inner data, because !! throws otherwise.
                // Items may hold null entries, hence the safe calls below.
                val items = watchResponse.data!!.data!!.items
                // find returns the first match, so if there are two VIDEO items, only the first
                // decides whether the live section is shown; the same holds for FAST_AVAILABLE_ON.
                val liveVideo = items.find { it?.kind == Kind.VIDEO }
                val availableOn = items.find { it?.kind == Kind.FAST_AVAILABLE_ON }

                binding.composeView.setContent {
                    ProvideAppAssets {
                        ProvideAppColor {
                            // The live section and its play button appear only when a VIDEO item
                            // exists. Its list drops items of kind FAST, while null entries pass
                            // the filter because null != FAST.
                            if (liveVideo != null) {
                                SingleContent(
                                    Dimensions.PagePadding,
                                     stringResource(id = R.string.ongoing_fast),
                                    items
                                        .filter { it?.kind != Kind.FAST }, messageBarState = null,
                                    onClicks = { _, elements ->
                                        fragment.presenter.onClick(elements, bundleOf(), null)
                                    },
                                    isShowLabel = false,
                                    bottomSpace = false,
                                )
                                ClickableComposable {
                                    // Play now sends PLAY_NOW followed by LIVE_TV to the
                                    // presenter, with an empty bundle.
                                    fragment.presenter.onClick(
                                        mutableListOf(
                                            WatchTabElement.PLAY_NOW,
                                            WatchTabElement.LIVE_TV
                                        ), bundleOf(), null
                                    )
                                }
                            }
                            // The heading text depends on liveVideo: the watch text when no live
                            // section is shown, the "more channels" text when one is.
                            LiveTVChannels(
                                if (liveVideo == null)
                                    stringResource(id = R.string.watch_live_tv_channel_text)
                                else stringResource(id = R.string.more_live_tv_channels_text)
                            ) {
                                fragment.presenter.onClick(
                                    mutableListOf(
                                        WatchTabElement.LIVE_TV,
                                        WatchTabElement.ALL_CHANNELS
                                    ), bundleOf(), null
                                )
                            }
                            // The store callback maps GOOGLE_PLAY and APP_GALLERY to their own
                            // elements; any other store value sends AMAZON_STORE.
                            SecondSection(availableOn, items) {
                                fragment.presenter.onClick(
                                    mutableListOf(
                                        when (it) {
                                            AppStore.GOOGLE_PLAY -> WatchTabElement.PLAY_STORE
                                            AppStore.APP_GALLERY -> WatchTabElement.HUAWEI_STORE
                                            else -> WatchTabElement.AMAZON_STORE
                                        }
                                    ), bundleOf(), null
                                )
                            }
                            AllChannelsArrow {
                                fragment.presenter.onClick(
                                    mutableListOf(WatchTabElement.CHANNEL_DETAILS_SCREEN),
                                    bundleOf(),
                                    null
                                )
                            }
                        }
                    }
                }

            }

            is ApiResult.Error -> {
                val binding = fragment.binding
                // On error the player is hidden as well, whereas loading leaves the player's
                // visibility unchanged.
                binding.retryView.visibility = View.VISIBLE
                binding.player.visibility = View.GONE
                binding.composeView.visibility = View.GONE
                binding.shimmerFast.shimmerView.stopShimmer()
            }

            else -> {
                // Reached for a null value: only the shimmer is stopped, and all visibilities stay
                // as they were.
                val binding = fragment.binding
                binding.shimmerFast.shimmerView.stopShimmer()
            }
        }
    }
}
