package com.cylara.news.ui.forecast

import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.WeatherActionName
import com.cylara.news.browser.BrowserActivity
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.extension.findActivity
import com.cylara.news.network.model.Author
import com.cylara.news.network.model.MeetTheTeam
import com.cylara.news.ui.compose.BasicCard
import com.cylara.news.ui.compose.text.heading3
import com.cylara.news.ui.compose.text.heading5
import com.cylara.news.ui.compose.theme.footnote
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.nbcuni.telemundostation.tlmd48.R

@Composable
fun MeetTheTeamCard(
    modifier: Modifier,
    model: ComposeWeatherViewModel,
    team: MeetTheTeam?,
    controller: CustomTabServiceController?
) {
    // findActivity may return null, and then a tap on an author does nothing at all, not even
    // analytics, because the whole callback runs inside context?.let.
    val context = LocalContext.current.findActivity()
    // The internal composable only draws the card and reports which author was tapped, while this
    // lambda chooses analytics and navigation for that author.
    MeetTheTeamCardInternal(modifier, team, openAuthor = { author ->
        context?.let { activity ->
            if (team?.title != null) {
                // Tracking runs before any link check, so a tap is counted even for an author with
                // no link or with neither open flag set; it is skipped only when the team title is
                // null.
                model.analyticsManager.trackWeatherModule(
                    ActionModule.CONTENT_CLICK,
                    WeatherActionName.MEET_THE_TEAM,
                    moduleName = team.title
                )
            }
            // A null or empty link, or null attributes, leads to no navigation; the branch below
            // runs only when both a link and attributes exist.
            author.link?.takeIf { it.isNotEmpty() }?.let { link ->
                author.attributes?.takeIf {
                    link.isNotEmpty()
                }?.let {
                    // integratedWebView is checked first, so an author with both flags true opens
                    // in the in-app BrowserActivity rather than a custom tab; a null flag fails
                    // its == true test.
                    when {
                        it.integratedWebView == true -> {
                            activity.startActivity(
                                BrowserActivity.createIntent(
                                    activity,
                                    link
                                )
                            )
                        }

                        it.webLinkout == true -> {
                            // When no controller was passed in, this branch does nothing even
                            // though webLinkout is true.
                            controller?.let { controller -> CustomTabServiceController.launch(
                                controller,
                                activity,
                                CustomTabsIntent.Builder().build(),
                                Uri.parse(link)
                            ) }
                        }

                        else -> {
                            // do nothing
                        }
                    }
                }
            }
        }
    })
}

/**
 * Needs no Activity, view model or analytics, only a callback, so the card can be drawn from plain
 * data.
 */
@Composable
fun MeetTheTeamCardInternal(
    modifier: Modifier,
    team: MeetTheTeam?,
    openAuthor: (Author) -> Unit
) {
    // A null team or null author list draws nothing; an empty list still draws the header, divider
    // and an empty row.
    if (team != null && team.authors != null) {
        // A null title is shown as empty text, so the header keeps its padding and spacing.
        BasicCard(modifier = modifier, header = {
            heading3(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp),
                text = team.title ?: "",
                color = colorResource(id = R.color.labelColorPrimary)
            )
            Spacer(Modifier.height(dimensionResource(id = R.dimen.map_title_bottom_space)))
        }, showDivider = true, body = {
            val bottomPadding = dimensionResource(id = R.dimen.map_card_bottom_padding)
            Spacer(Modifier.height(8.dp))
            LazyRow(
                modifier = Modifier.padding(bottom = bottomPadding),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                contentPadding = PaddingValues(horizontal = 16.dp)
            ) {
                // The non-null assertion relies on the authors check at the top of this function;
                // each entry becomes one tile that reports taps through openAuthor.
                items(
                    items = team.authors!!,
                    itemContent = { MeetTheTeamItem(it, openAuthor) })
            }
        })
    }
}

/**
 * Draws one fixed-size tile for an author, and a tap anywhere on the tile passes that same author
 * to function.
 */
@Composable
fun MeetTheTeamItem(author: Author, function: (Author) -> Unit) {
    // The clip comes after the border and before clickable, so the tap ripple stays inside the
    // rounded 8 dp corners that the outline traces.
    Box(
        modifier = Modifier
            .width(dimensionResource(id = R.dimen.meet_the_team_card_width))
            .height(dimensionResource(id = R.dimen.meet_the_team_card_height))
            .border(
                width = 1.dp,
                color = colorResource(id = R.color.greyscale003),
                shape = RoundedCornerShape(8.dp)
            )
            .clip(RoundedCornerShape(8.dp))
            .clickable { function(author) },
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The top spacer comes from a dimension resource, while the 4 dp gaps between image,
            // name and title come from spacedBy.
            Spacer(Modifier.height(dimensionResource(R.dimen.meet_the_team_top_padding)))
            // The profile placeholder shows while the image loads, and also when the small image
            // URL is null or the load fails.
            AsyncImage(
                model = author.image?.small,
                contentDescription = "",
                modifier = Modifier
                    .size(50.dp)
                    .clip(CircleShape)
                    .border(
                        width = 2.dp,
                        color = colorResource(id = R.color.lightBlue200),
                        shape = CircleShape
                    ),
                placeholder = painterResource(id = R.drawable.ic_profile_placeholder),
                error = painterResource(id = R.drawable.ic_profile_placeholder)
            )
            // A null name becomes empty text, so every tile keeps the same layout; the name wraps
            // to at most two lines.
            heading5(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 4.dp),
                text = author.name ?: "",
                color = colorResource(id = R.color.labelColorPrimary),
                maxLines = 2,
                textAlign = TextAlign.Center
            )
            // A null title also becomes empty text, and a long title is cut to two lines ending in
            // an ellipsis.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = author.title ?: "",
                style = MaterialTheme.typography.footnote,
                color = colorResource(id = R.color.labelColorSecondary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                textAlign = TextAlign.Center
            )
        }
    }
}
