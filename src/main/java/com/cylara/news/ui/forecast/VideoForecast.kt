/*
 * Shows a weather video card in Compose and hosts an inline player fragment inside the parent
 * fragment's child fragment manager. Tapping the thumbnail sets a remembered showPlayer flag, and
 * while it is set a PlayerFragment is created and handed to PlayerView under the "weather_player"
 * tag. removePlayerFragment looks up that tag, pauses and removes the fragment, clears the flag
 * and posts null smil content. It runs when the weather view model reports the video as not
 * visible and on every navigation event. When the player view model posts smil content with a
 * video, the card copies its url into the item and tracks a video start.
 */
package com.cylara.news.ui.forecast

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.asFlow

import coil.compose.AsyncImage

import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.ContinuousPlay
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.analytics.adobe.VideoPlayerType
import com.cylara.news.player.PlayerFragment
import com.cylara.news.player.PlayerFragmentViewModel
import com.cylara.news.player.PlayerView
import com.cylara.news.ui.compose.BasicCard
import com.cylara.news.ui.compose.theme.caption
import com.cylara.news.ui.compose.theme.footnote
import com.cylara.news.ui.compose.theme.subheading
import com.cylara.news.ui.weather.video.VideoUiModel
import com.cylara.news.utils.MarketUtils
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.cylara.news.weather.WeatherScope
import com.nbcuni.telemundostation.tlmd48.R

import kotlinx.coroutines.flow.collectLatest

/**
 * Removes the inline weather player, if it is shown, and resets the player state.
 */
fun FragmentManager.removePlayerFragment(
    vm: PlayerFragmentViewModel,
    showPlayer: MutableState<Boolean>,
) {
    (findFragmentByTag("weather_player") as? PlayerFragment)?.let {
        // Pausing comes first because the removal below is only scheduled by commit, so playback
        // stops right away instead of when the transaction runs.
        it.pausePlayback()
        // commitAllowingStateLoss does not throw if the host state is already saved; the removal
        // is then not kept in the saved state.
        beginTransaction().remove(it).commitAllowingStateLoss()
        showPlayer.value = false
        // postValue delivers the null later on the main thread; the collector in VideoForecast
        // skips it because its video is null, so no start is tracked.
        vm.smilContent.postValue(null)
    }
}

@Composable
fun VideoForecast(
    parentFragment: Fragment,
    videoItem: VideoUiModel,
    modifier: Modifier,
) {
    // The view model is scoped to parentFragment, so it survives recomposition and this composable
    // leaving the screen while that fragment lives.
    val vm: PlayerFragmentViewModel = hiltViewModel(parentFragment)
    val childFragmentManager = parentFragment.childFragmentManager
    // remember keeps the flag across recompositions, but it starts again at false whenever the
    // card re-enters composition.
    val showPlayer = remember { mutableStateOf(false) }

    // getBackStackEntry throws if the tab's destination is not on the back stack, so WeatherScope
    // must already point at a live tab.
    val backStackEntry = WeatherScope.scope.navController
        .getBackStackEntry(WeatherScope.scope.tabId)
    val weatherViewModel: ComposeWeatherViewModel = hiltViewModel(backStackEntry)

    // The key is the LiveData instance, so the collector starts once and keeps running across
    // recompositions; collectLatest drops the work for an older value when a new one arrives.
    LaunchedEffect(vm.smilContent, {
        vm.smilContent.asFlow().collectLatest {
            it?.video?.let { smilVideo ->
                videoItem.video.url = smilVideo.url
                weatherViewModel.analyticsManager.trackVideoStart(
                    videoItem.video,
                    VideoPlayerType.WEATHER_PLAYER,
                    Template.WEATHER_LANDING,
                    ContinuousPlay.FIRST_PLAY,
                    ContentType.WEATHER,
                )
            }
        }
    })

    // Removes the player when the video module scrolls out of view (videoVisible is false), so no
    // player stays open for a module off screen.
    LaunchedEffect(weatherViewModel.videoVisibleEvents, {
        weatherViewModel.videoVisibleEvents.collectLatest { videoVisible ->
            if (!videoVisible) {
                // With no fragment under the tag the call does nothing, so repeated false events
                // leave the state unchanged.
                childFragmentManager.removePlayerFragment(vm, showPlayer)
            }
        }
    })

    // Any navigation event removes the player, whatever route the event carries.
    LaunchedEffect(weatherViewModel.navigationEventsView, {
        weatherViewModel.navigationEventsView.collectLatest {
            childFragmentManager.removePlayerFragment(vm, showPlayer)
        }
    })

    // The Unit key makes this run once per entry into composition; on dispose it only clears the
    // flag and does not remove any player fragment.
    DisposableEffect(Unit, {
        onDispose {
            showPlayer.value = false
        }
    })

    BasicCard(modifier = modifier, header = {}, showDivider = true, body = {
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            // Tablets use the large image, all others the small one.
            val imageUrl =
                if (MarketUtils.isTabletDevice()) {
                    videoItem.largeImage
                } else videoItem.smallImage
            AsyncImage(
                model = imageUrl,
                contentDescription = videoItem.title,
                modifier = Modifier
                    .aspectRatio(16f / 9f)
                    .clip(RoundedCornerShape(2.dp))
                    .clickable {
                        // The tap only flips the flag; the player is built further down in this
                        // Box on the recomposition that follows.
                        showPlayer.value = true
                    },
                placeholder = painterResource(R.drawable.placeholder),
            )
            // Drawn after the thumbnail, so the play icon is stacked on top of it at the Box's
            // center alignment.
            Image(
                painter = painterResource(id = R.drawable.lead_video_play_icon),
                contentDescription = "",
            )
            // align(BottomEnd) overrides the Box's center alignment, so the label sits in the
            // thumbnail's lower right corner, inset by this padding.
            Box(
                modifier = Modifier.align(Alignment.BottomEnd).padding(
                    end = 16.dp,
                    bottom = 12.dp
                )
            ) {
                Text(
                    text = videoItem.label,
                    style = MaterialTheme.typography.caption,
                    modifier = Modifier
                        .background(
                            color = colorResource(R.color.overlay60),
                            shape = RoundedCornerShape(12.dp)
                        )
                        .padding(
                            horizontal = 8.dp,
                            vertical = 4.dp
                        ),
                    color = colorResource(R.color.labelColorOverlay)
                )
            }
            // Every recomposition with the flag set builds a new player instance and passes it,
            // under the fixed tag, to PlayerView; removePlayerFragment finds the player by that
            // same tag.
            if (showPlayer.value) {
                val playerFragment =
                    PlayerFragment.newInstance(
                        videoItem.video,
                        null,
                    )
                PlayerView(
                    childFragmentManager,
                    parentFragment,
                    playerFragment,
                    "weather_player"
                )
            }
        }
        Column(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 16.dp,
                )
        ) {
            // When the date is empty, both the date text and its 4 dp spacer are skipped, so the
            // title sits directly at the column's top.
            if (videoItem.dateString.isNotEmpty()) {
                Text(
                    text = videoItem.dateString.uppercase(),
                    style = MaterialTheme.typography.caption,
                    color = colorResource(R.color.labelColorSecondary)
                )
                Spacer(modifier = Modifier.size(4.dp))
            }
            Text(
                text = videoItem.title,
                style = MaterialTheme.typography.subheading,
                color = colorResource(R.color.labelColorPrimary)
            )
            Spacer(modifier = Modifier.size(6.dp))
            // The item's url string is shown as visible footnote text under the title.
            Text(
                text = videoItem.url,
                style = MaterialTheme.typography.footnote,
                color = colorResource(R.color.labelColorPrimary)
            )
        }
    })
}

@Composable
fun VideoForecastView(
    fragment: Fragment,
    modifier: Modifier,
    videoItem: VideoUiModel
) {
    // Passes every argument by name, which maps this function's parameter order onto
    // VideoForecast's different order.
    VideoForecast(parentFragment = fragment, videoItem = videoItem, modifier = modifier)
}

/**
 * The preview body is empty, so it renders nothing.
 */
@Preview
@Composable
private fun PreviewVideoForecast() {
}
