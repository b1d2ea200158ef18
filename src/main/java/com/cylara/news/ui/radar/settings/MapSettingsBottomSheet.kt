/*
 * Builds the map settings modal bottom sheet: a row of pill tabs, one per MapSettingsTab, above
 * the page for the chosen tab. The caller owns the selected tab as a MutableState. A tap on a pill
 * goes to the onTabSelected handler; in MapSettings that handler writes the state and logs an
 * analytics action. BottomSheetContent reads the state to pick the page, so it recomposes to the
 * new page. The sheet always opens fully expanded and leaves the map behind it undimmed.
 */
package com.cylara.news.ui.radar.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.nbcuni.telemundostation.tlmd48.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.WindowInsets
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.ui.compose.theme.subtitle
import com.cylara.news.viewmodel.MapViewModel
import com.cylara.news.weather.navigation.MapSettingsTab

/**
 * A 31 by 4 dp grey bar, the shape of a sheet drag handle.
 */
internal val mapSettingsBottomSheetLambda: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .size(width = 31.dp, height = 4.dp)
            .background(color = colorResource(R.color.greyscale003))
    )
}

/**
 * Draws nothing: an empty Surface has zero content size, so with 8 dp of vertical padding it adds
 * 16 dp of space above the tabs.
 */
@Composable
fun DragHandler() {
    Surface(modifier = Modifier.padding(vertical = 8.dp)) {

    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MapSettings(model: MapViewModel, selectedTab: MutableState<MapSettingsTab>, onDismiss: () -> Unit) {
    // With partial expansion skipped, the sheet has no half-open state and goes straight to full
    // height.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // Setting sheetMaxWidth to the screen width lifts the default width cap, so the sheet spans
    // the full width on wide screens; the transparent scrim keeps the map visible and undimmed.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        sheetState = sheetState,
        sheetMaxWidth = LocalConfiguration.current.screenWidthDp.dp,
        shape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp
        ),
        containerColor = colorResource(R.color.greyscale001),
        scrimColor = colorResource(R.color.transparent)
    ) {
        // The state is written before the action is logged. The page lambda picks a composable
        // from the tab id it is given.
        BottomSheetContent(selectedTab, { id ->
            selectedTab.value = id
            // Logs each tab tap through the view model, with the tab's trackingName as the label.
            model.trackAction(ActionModule.RADAR_SETTINGS_TAB, id.trackingName, "weather radar")
        }) { id ->
            when (id) {
                // Layers and Overlays have their own pages; every other tab falls to
                // MapSettingsPage.
                MapSettingsTab.Layers -> LayerPage(model)
                MapSettingsTab.Overlays -> OverlayPage(model)
                else -> MapSettingsPage(model)
            }
        }
    }
}


/**
 * Draws one pill per MapSettingsTab entry, in declaration order, and marks the one equal to
 * state.value. It never writes state itself; taps only call onTabSelected, so the caller must
 * update state for the pills to change.
 */
@Composable
fun MapSettingsToggle(state: MutableState<MapSettingsTab>, onTabSelected: (MapSettingsTab) -> Unit) {

    Row(
        modifier = Modifier
            .background(colorResource(R.color.greyscale002), RoundedCornerShape(100.dp))
            .padding(6.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        MapSettingsTab.entries.forEach { id ->
            val isSelected = state.value == id
            Surface(
                shape = RoundedCornerShape(100.dp),
                color = colorResource(R.color.transparent),
                shadowElevation = if (isSelected) 1.dp else 0.dp
            ) {
                // Remembered per pill and passed to clickable with a null indication, so taps show
                // no ripple.
                val interactionSource = remember { MutableInteractionSource() }
                val color = if (isSelected) R.color.labelColorPrimary else R.color.labelColorSecondary
                val bg = if (isSelected) R.color.e2_color else R.color.transparent
                // Background and clip come before padding, so the rounded fill covers the padding.
                // clickable comes after padding, so only the inner icon-and-label area takes taps.
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .background(colorResource(bg), RoundedCornerShape(100.dp))
                        .clip(RoundedCornerShape(100.dp))
                        .padding(horizontal = 10.dp, vertical = 6.dp)
                        .clickable(interactionSource, null, onClick = {
                            onTabSelected(id)
                        }),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id.iconResId),
                        contentDescription = "",
                        modifier = Modifier.size(16.dp),
                        tint = colorResource(color),
                    )
                    Text(
                        text = stringResource(id.labelResId),
                        modifier = Modifier.wrapContentWidth(),
                        color = colorResource(color),
                        style = MaterialTheme.typography.subtitle,
                    )
                }
            }
        }
    }
}


/**
 * Stacks the spacing, the tab pills, a divider and the page for state.value, and pads the bottom
 * by the navigation bar height. Reading state.value here makes the page switch when the tab
 * changes.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BottomSheetContent(
    state: MutableState<MapSettingsTab>,
    onTabSelected: (MapSettingsTab) -> Unit,
    page: @Composable ColumnScope.(MapSettingsTab) -> Unit,
) {
    Column(
        modifier = Modifier.background(colorResource(R.color.greyscale001)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DragHandler()
        MapSettingsToggle(state, onTabSelected)
        Spacer(Modifier.size(dimensionResource(R.dimen.map_settings_divider_spacing)))
        HorizontalDivider(
            color = colorResource(R.color.greyscale002)
        )
        // Takes half of the maximum height the sheet allows, so every tab page has the same height
        // and long pages scroll inside it.
        Column(
            modifier = Modifier
                .fillMaxHeight(.5f)
        ) {
            page(state.value)
        }
        // The inset is the navigation bar height even while the bars are hidden, so content never
        // slides under them when they reappear.
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBarsIgnoringVisibility))
    }
}

/**
 * Preview starting on Layers with a no-op handler, so taps in the preview never move the
 * selection.
 */
@Composable
@Preview
fun PreviewRadarPills() {
    val selectedTab = rememberSaveable { mutableStateOf(MapSettingsTab.Layers) }
    MapSettingsToggle(selectedTab, {})

}
