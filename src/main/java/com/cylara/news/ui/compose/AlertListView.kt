/*
 * Draws the alert-selection list from the onboarding state as a lazy column, but only when that
 * state holds a successful result. Each DataIndex row is either a header (type 1) or a toggleable
 * tag (type 2); any other type draws nothing. Each row keeps its own remembered on/off state,
 * seeded from tag.isUserPreferenceEnabled and copied back onto the tag during composition.
 * Toggling a tag through its label or switch reports the change to the view model through
 * onPreferenceChange. Tapping a header only flips its local state.
 */
package com.cylara.news.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.cylara.news.network.ApiResult
import com.cylara.news.network.model.config.Team
import com.cylara.news.news.notifications.DataIndex
import com.cylara.news.onboarding.OnBoardingState
import com.cylara.news.onboarding.OnBoardingStateViewModel
import com.cylara.news.ui.compose.theme.BodyLarge
import com.cylara.news.ui.compose.theme.monoLabel
import com.cylara.news.ui.compose.theme.subheading
import com.cylara.news.utils.MarketUtils
import com.nbcuni.telemundostation.tlmd48.R

@Composable
fun AlertsListView(
    state: State<OnBoardingState>,
    viewModel: OnBoardingStateViewModel,
    isCompactView: Boolean = false
) {
    val result = state.value.alertSelectionState
    // Only the Success case draws anything, so any other result leaves the screen empty.
    if (result is ApiResult.Success<*>) {
        // The generic cast is unchecked, so an element that is not a DataIndex fails only when it
        // is read inside items.
        @Suppress("UNCHECKED_CAST")
        val preference = result.data as List<DataIndex>
        LazyColumn() {
            items(preference.size) {
                val tag = preference[it].tag
                val type = preference[it].type
                // In compact view header rows take this empty branch, so the item slot emits no
                // content at all.
                if (isCompactView && type == 1) {
                    // Header rows are not shown in the compact view
                } else {
                // The initial value is read once per item slot; after that this state, not the
                // tag, is the source of truth for the row.
                val enabled = remember {
                    mutableStateOf(tag.isUserPreferenceEnabled)
                }
                // Copies the local toggle back onto the shared tag object on every recomposition,
                // so the tag always matches what the row shows.
                if (tag.isUserPreferenceEnabled != enabled.value) {
                    tag.isUserPreferenceEnabled = enabled.value
                }
                if (type == 1) {
                    // Tapping a header flips only its local state, which reaches the tag through
                    // the copy above; the view model is not called.
                    Box(modifier = Modifier.fillMaxWidth()) {
                        Text(
                            modifier = Modifier
                                .padding(top = 40.dp, bottom = 8.dp)
                                .clickable(onClick = { enabled.value = !enabled.value }),
                            text = tag.label?.uppercase() ?: "",
                            color = MaterialTheme.colorScheme.secondary,
                            style = MaterialTheme.typography.monoLabel
                        )
                    }
                } else if (type == 2) {
                    // Non-compact rows have a fixed 40dp height, while compact rows wrap their
                    // content.
                    val boxModifier = if (!isCompactView) {
                        Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                    } else {
                        Modifier
                            .fillMaxWidth()
                    }
                    Box(
                        modifier = boxModifier
                    ) {
                        Row(modifier = Modifier.align(Alignment.CenterStart), horizontalArrangement = Arrangement.Start) {
                            if (MarketUtils.isTablet()) {
                                // The icon is chosen in order: a name ending in "-trending" gets
                                // the trending drawable, a name equal to "exclusives" in any case
                                // gets the exclusive drawable, and any other tag looks up the logo
                                // URL of the team whose name matches the label, ignoring case.
                                val model = when {
                                    tag.name?.endsWith("-trending") == true -> {
                                        R.drawable.trending_tag_icon
                                    }
                                    tag.name?.equals("exclusives", true) == true -> {
                                        R.drawable.ic_exclusive_tag
                                    }
                                    else -> {
                                        val isDarkMode = isSystemInDarkTheme()
                                        val logo = viewModel.teams?.filterIsInstance<Team>()?.find { items -> (items.name ?: "").lowercase() == (tag.label ?: "").lowercase() }?.logo?.url
                                        // The logo URL is used as a format pattern with "dark" or
                                        // "light" as its argument, so a %s in the URL is replaced
                                        // by the current theme mode.
                                        String.format(logo ?: "", if (isDarkMode) "dark" else "light")
                                    }
                                }
                                AsyncImage(
                                    model = model,
                                    contentDescription = tag.slug,
                                    modifier = Modifier.size(32.dp),
                                    placeholder = painterResource(R.drawable.placeholder),
                                    error = painterResource(R.drawable.placeholder)
                                )
                                // Adds a 10dp gap between the icon and the label.
                                Spacer(modifier = Modifier.padding(start = 10.dp))
                            }
                            // indication = null removes the press ripple; the tap flips the state
                            // and reports the new value.
                            val textModifier = Modifier.align(Alignment.CenterVertically).clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = {
                                enabled.value = !enabled.value
                                viewModel.onPreferenceChange(tag, enabled.value)
                            })
                            Text(
                                text = tag.label ?: "",
                                modifier = textModifier,
                                style = if (MarketUtils.isTablet()) {
                                    MaterialTheme.typography.BodyLarge
                                } else {
                                    MaterialTheme.typography.subheading
                                }
                            )
                        }
                        // Since checked is enabled.value, the `it` passed here equals the flipped
                        // value, so local state and the reported value agree.
                        Switch(
                            checked = enabled.value,
                            onCheckedChange = {
                                enabled.value = !enabled.value
                                viewModel.onPreferenceChange(tag, it)
                            },
                            modifier = Modifier.align(Alignment.TopEnd),
                            colors = nbculSwitchDefaults(),
                        )
                    }
                    }
                }
            }
        }
    }
}
