/*
 * Builds the watch tab's sections as composables that keep no state of their own. Every tap goes
 * to a callback: a video tap passes a list of WatchTabElement values, a store button passes an
 * AppStore, and the play, channel and all-channels rows pass nothing. ProvideAppAssets and
 * ProvideAppColor wrap the content in the typography and the always-dark colors that the sections
 * read from MaterialTheme. Side insets come from Dimensions.PagePadding, except in SingleContent,
 * which takes its padding from the caller.
 */
package com.cylara.news.news.live

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.cylara.news.extension.isTablet
import com.cylara.news.network.model.FastAvailableOn
import com.cylara.news.network.model.Header
import com.cylara.news.network.model.NewsFeedItem
import com.cylara.news.network.model.Text as NetworkText
import com.cylara.news.network.model.Video
import com.cylara.news.ui.compose.FastAvailableOn
import com.cylara.news.ui.compose.SetStreamDescription
import com.cylara.news.ui.compose.theme.NBCULTheme
import com.cylara.news.ui.compose.theme.heading3
import com.cylara.news.ui.compose.theme.subtitle
import com.cylara.news.ui.compose.theme.typography
import com.cylara.news.utils.MarketUtils
import com.nbcuni.telemundostation.tlmd48.R

/**
 * Spacing shared by the watch tab's sections.
 */
object Dimensions {
    val PagePadding: Dp = 16.dp
}

/**
 * The station fonts for the watch tab's sections.
 */
@Composable
fun ProvideAppAssets(content: @Composable () -> Unit) {
    // Only the typography is set here, so colors and shapes are those of the enclosing
    // MaterialTheme.
    MaterialTheme(typography = typography, content = content)
}

/**
 * The station's dark colors, as the watch tab always shows them.
 */
@Composable
fun ProvideAppColor(content: @Composable () -> Unit) {
    // darkTheme is fixed at true, so the system's light or dark setting has no effect here. The
    // tablet flag comes from MarketUtils, not from the composition's context.
    NBCULTheme(darkTheme = true, isTablet = MarketUtils.isTablet(), content = content)
}

/**
 * A titled section listing the videos among items; a tap on one hands it on with the parts it
 * was tapped in. A non-null messageBarState is shown in a bar above the list.
 */
@Composable
fun SingleContent(
    padding: Dp,
    title: String,
    items: List<NewsFeedItem?>,
    messageBarState: String?,
    onClicks: (NewsFeedItem, MutableList<WatchTabElement>) -> Unit,
    isShowLabel: Boolean,
    bottomSpace: Boolean,
) {
    // The caller's padding is both the side inset and the gap above the title, so one value sets
    // the section's spacing.
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = padding)) {
        // A null messageBarState adds no bar and no space. An empty string still takes a row with
        // its 8 dp vertical padding.
        messageBarState?.let {
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                color = MaterialTheme.colorScheme.onPrimary,
                style = MaterialTheme.typography.subtitle
            )
        }
        Text(
            text = title,
            modifier = Modifier.padding(top = padding, bottom = 8.dp),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.heading3
        )
        // filterIsInstance keeps only Video items, so nulls and every other feed item type are
        // skipped without leaving a gap. A list with no videos shows just the title.
        items.filterIsInstance<Video>().forEach { video ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Every video row reports the same path, PLAY_NOW then LIVE_TV. A new list
                        // is built for each tap, so the receiver may change it without affecting
                        // other taps.
                        onClicks(video, mutableListOf(WatchTabElement.PLAY_NOW, WatchTabElement.LIVE_TV))
                    }
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A video with no featured image passes a null model, and the fixed 120 by 68 dp
                // size keeps the row's layout.
                AsyncImage(
                    model = video.featuredImage?.url,
                    contentDescription = video.title,
                    modifier = Modifier.width(120.dp).height(68.dp)
                )
                Spacer(modifier = Modifier.width(12.dp))
                Column {
                    if (isShowLabel) {
                        Text(
                            text = stringResource(R.string.live),
                            color = colorResource(R.color.red400),
                            style = MaterialTheme.typography.subtitle
                        )
                    }
                    Text(
                        text = video.title ?: "",
                        color = MaterialTheme.colorScheme.primary,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
        // The bottom gap reuses padding. For example, padding 16.dp gives 16 dp above the title
        // and 16 dp below the last row.
        if (bottomSpace) {
            Spacer(modifier = Modifier.height(padding))
        }
    }
}

/**
 * The button that plays the live channel.
 */
@Composable
fun ClickableComposable(onClick: () -> Unit) {
    // The caller's onClick decides what happens; the button only handles its layout and colors.
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimensions.PagePadding, vertical = 8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.onPrimary
        )
    ) {
        Icon(imageVector = Icons.Filled.PlayArrow, contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = stringResource(R.string.play_now))
    }
}

/**
 * The heading of the live TV channels; a tap opens the channels.
 */
@Composable
fun LiveTVChannels(title: String, onClick: () -> Unit) {
    // The whole row, padding included, is the tap target, because clickable comes before padding
    // in the modifier chain.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = Dimensions.PagePadding, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.live),
            color = colorResource(R.color.red400),
            style = MaterialTheme.typography.subtitle
        )
        Spacer(modifier = Modifier.width(8.dp))
        // weight(1f) gives the title the width left after the label and spacer, so a long title
        // wraps instead of pushing the label out.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.heading3
        )
    }
}

/**
 * The channel's description from the page's header and text items, the platforms it is on, and
 * the stores the app can be had from.
 */
@Composable
fun SecondSection(availableOn: NewsFeedItem?, items: List<NewsFeedItem?>, onClick: (AppStore) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Only the first Header and the first Text item are used. firstOrNull with a safe cast
        // passes null on when items hold none.
        val header = items.firstOrNull { it is Header } as? Header
        val text = items.firstOrNull { it is NetworkText } as? NetworkText
        SetStreamDescription(header, text)
        // The platform list shows only when availableOn is a FastAvailableOn; null or any other
        // item skips it.
        if (availableOn is FastAvailableOn) {
            FastAvailableOn(availableOn, LocalContext.current.isTablet())
        }
        Text(
            text = stringResource(R.string.get_the_app),
            modifier = Modifier.padding(horizontal = Dimensions.PagePadding, vertical = 8.dp),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.subtitle
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = Dimensions.PagePadding),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // There is one equal-width button for each AppStore, in declaration order. The when
            // below must stay exhaustive, so a new AppStore constant fails to compile until it is
            // given a string.
            AppStore.values().forEach { store ->
                OutlinedButton(onClick = { onClick(store) }, modifier = Modifier.weight(1f)) {
                    Text(
                        text = stringResource(
                            when (store) {
                                AppStore.GOOGLE_PLAY -> R.string.store_google_play
                                AppStore.APP_GALLERY -> R.string.store_app_gallery
                                AppStore.AMAZON_APPSTORE -> R.string.store_amazon
                            }
                        ),
                        color = MaterialTheme.colorScheme.primary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }
}

/**
 * The "all channels" row with its arrow.
 */
@Composable
fun AllChannelsArrow(onClick: () -> Unit) {
    // The text's weight pushes the arrow to the end of the row, and the auto-mirrored arrow points
    // the other way in right-to-left layouts.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = Dimensions.PagePadding, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.all_channels),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.subtitle
        )
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }
}
