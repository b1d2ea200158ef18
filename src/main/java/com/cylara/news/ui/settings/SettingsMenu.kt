/*
 * Draws a settings side menu: a top bar with a close icon and an optional icon that opens a debug
 * screen, a heading, and a scrollable list of setting rows. SettingsMenu builds the frame and
 * hands the list and its callback to SettingsMenuItem, which filters the rows and draws each one.
 * Both report taps through one callback: a tapped row passes its item, and the close icon passes
 * null.
 */
package com.cylara.news.ui.settings

import android.content.ComponentName
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cylara.news.extension.findActivity
import com.cylara.news.ui.compose.text.heading1
import com.cylara.news.ui.compose.theme.LocalNBCUColors
import com.cylara.news.ui.compose.theme.subtitle2
import com.cylara.news.weather.navigation.WeatherSettingsDetail
import com.nbcuni.telemundostation.tlmd48.R

@Composable
fun SettingsMenu(
    menuListItems: List<SettingsMenuListItem>,
    filterItems: Boolean,
    showSettingsIcon: Boolean,
    hideNewBadge: Boolean,
    onMenuSelected: (SettingsMenuListItem?) -> Unit
) {
    val context = LocalContext.current
    // findActivity gives a nullable activity, so the debug shortcut below does nothing when no
    // activity is found.
    val activity = context.findActivity()
    Column(
        modifier = Modifier
            .padding(end = 16.dp)
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp)
                    .clickable {
                        // Null is the close signal, which is why this callback takes a nullable
                        // item while the row callback does not.
                        onMenuSelected(null)
                    }
            )

            // The weighted spacer takes all free width, pushing the optional settings icon to the
            // far end of the row.
            Spacer(modifier = Modifier.weight(1f))

            if (showSettingsIcon) {
                Image(
                    painter = painterResource(id = R.drawable.ic_settings),
                    contentDescription = "",
                    modifier = Modifier
                        .size(24.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .clickable {
                            activity?.let {
                                val intent = Intent()
                                // The target is set by class name string rather than a class
                                // reference, so no compile-time link to that activity is needed.
                                intent.component = ComponentName(it, "com.cylara.news.debug.ui.activity.DebugActivity")

                                it.startActivity(intent)
                            }
                        }
                )
            }
        }

        heading1(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 40.dp, bottom = 17.dp),
            text = stringResource(id = R.string.weather_settings),
            color = colorResource(R.color.labelColorPrimary)
        )

        // A function taking a nullable item can stand in for one taking a non-null item, so the
        // same callback is passed straight through.
        SettingsMenuItem(
            menuListItems = menuListItems,
            filterItems = filterItems,
            hideNewBadge = hideNewBadge,
            onMenuSelected = onMenuSelected
        )
    }

}

@Composable
fun SettingsMenuItem(
    menuListItems: List<SettingsMenuListItem>,
    filterItems: Boolean,
    hideNewBadge: Boolean,
    onMenuSelected: (SettingsMenuListItem) -> Unit
) {

    // When filterItems is true, Reorder and WeatherOnboarding rows are dropped and the rest keep
    // their order; when false, every item is kept. For example, [Alerts, Reorder,
    // WeatherOnboarding] with filtering gives [Alerts].
    val filteredMenuListItems = buildList {
        menuListItems.forEach { item ->
            if (!(filterItems && ((item.detail == WeatherSettingsDetail.Reorder) || item.detail == WeatherSettingsDetail.WeatherOnboarding))) {
                add(item)
            }
        }
    }
    LazyColumn {
        items(filteredMenuListItems) { item ->

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .background(
                        color = when (item.selected) {
                            // Only the selected row gets a tinted fill; the others use
                            // Color.Unspecified so no fill is drawn.
                            true -> LocalNBCUColors.current.greyscale002
                            false -> Color.Unspecified
                        }
                    )
                    .clickable {
                        onMenuSelected.invoke(item)
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = item.drawableId),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = 16.dp, end = 6.dp)
                        .size(32.dp)
                )
                // Weight 1 lets the title take the remaining width, so the badge and arrow sit at
                // the row's end.
                Text(
                    text = stringResource(id = item.title),
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    color = colorResource(id = R.color.labelColorPrimary),
                    style = MaterialTheme.typography.subtitle2
                )

                // The badge appears only on the onboarding row, and only while hideNewBadge is
                // false.
                if (item.detail == WeatherSettingsDetail.WeatherOnboarding && !hideNewBadge) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_new_weather_onboarding),
                        contentDescription = "",
                        modifier = Modifier.padding(end = 7.dp)
                    )
                }
                Image(
                    painter = painterResource(id = R.drawable.ic_settings_right_arrow),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(16.dp)
                )
            }

            // The divider is left out only for the row whose detail is the last declared
            // WeatherSettingsDetail entry, no matter where that row falls in the list or whether
            // filtering changed the list.
            if (item.detail != WeatherSettingsDetail.entries.last()) {
                // The start inset of 54dp equals the icon's 16dp start padding, plus its 32dp
                // size, plus 6dp end padding, so the line begins under the title text.
                HorizontalDivider(
                    modifier = Modifier.padding(start = 54.dp, end = 32.dp),
                    color = colorResource(id = R.color.greyscale003)
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewSettingsMenu() {
    // Every flag is set to show the most content: no filtering, the settings icon and the new
    // badge all visible, and an empty callback.
    SettingsMenu(
        menuListItems = getSettingMenuItems(),
        filterItems = false,
        showSettingsIcon = true,
        hideNewBadge = false
    ) {

    }
}
