/*
 * Shows the map overlays grouped by category in a lazy grid. Several overlays can be on at once,
 * and a tap toggles one overlay name in the stored selection set. OverlayPage connects
 * MapViewModel to the grid: it reads the overlay catalogue and the selected set from LiveData, and
 * on a tap it reports analytics and rewrites the preference. Overlays draws only from its
 * arguments, so the previews can feed it the static overlayCategories list with no view model.
 */
package com.cylara.news.ui.radar.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.nbcuni.telemundostation.tlmd48.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.cylara.news.Overlay
import com.cylara.news.OverlayCategory
import com.cylara.news.overlayCategories
import com.cylara.news.ui.compose.theme.caption
import com.cylara.news.ui.compose.theme.subtitle
import com.cylara.news.utils.MarketUtils
import com.cylara.news.viewmodel.MapViewModel

/**
 * Separator in the same style as the layer page's: a 2 dp darker line over a 6 dp lighter band.
 */
internal val overlayPageLambda: @Composable LazyGridItemScope.() -> Unit = {
    Column(verticalArrangement = Arrangement.Top) {
        HorizontalDivider(thickness = 2.dp, color = colorResource(R.color.greyscale003))
        HorizontalDivider(thickness = 6.dp, color = colorResource(R.color.greyscale002))
    }
}

@Composable
fun OverlayPage(viewModel: MapViewModel) {
    // Holds null until the LiveData has a value; Overlays then gets null categories and shows an
    // empty grid.
    val overlayList = viewModel.overlayListData.observeAsState()
    // A missing set is treated as empty, so no overlay is marked until a value arrives.
    val selectedSet = viewModel.selectedSet.observeAsState()
    // Tablets get two grid columns and all others get one, so this value is
    // also the full-row span for headings and spacers.
    val gridSize = if (MarketUtils.isTabletDevice()) 2 else 1

    Column(verticalArrangement = Arrangement.Top) {
        // weight(1f) lets the grid take the height the Column has left and scroll within it.
        Overlays(
            categories = overlayList.value,
            columns = gridSize,
            selectedOverlay = selectedSet.value ?: setOf(),
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            onClick = {
                viewModel.analyticsManager.trackOverlayToggle(
                    it
                )
                // Toggle the overlay id in the stored selection
                with(viewModel.preference) {
                    // Works on a list copy and writes the whole set back. For example, with {a, b}
                    // stored, a tap on b stores {a} and a tap on c stores {a, b, c}.
                    val list = ArrayList(getSelectedOverlays())
                    // The contains check makes each tap a toggle and keeps a name from being added
                    // twice.
                    if (list.contains(it)) list.remove(it) else list.add(it)
                    setSelectedOverlays(HashSet(list))
                }
            },
        )
    }
}

/**
 * One grid cell: name and description on the left, then the overlay icon and a selected/unselected
 * mark, with a 1 dp divider under them. The whole padded column passes wsiLayerName to onClick.
 */
@Composable
fun OverlayItem(
    overlay: Overlay,
    selected: Boolean,
    compact: Boolean,
    onClick: ((String) -> Unit)?,
) {
    Column(
        modifier = Modifier
            .clickable {
                // With a null handler, as in the previews, a tap does nothing.
                onClick?.invoke(overlay.wsiLayerName)
            }
            .padding(
                start = dimensionResource(R.dimen.layer_padding),
                top = 16.dp,
                end = dimensionResource(R.dimen.layer_padding),
                bottom = if (compact) 6.dp else 0.dp
            ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(overlay.displayName),
                    style = MaterialTheme.typography.subtitle,
                    color = colorResource(R.color.labelColorPrimary)
                )
                // Setting both minLines and maxLines to 4 gives every description the same height,
                // so cells on the same tablet row line up; longer text ends in an ellipsis.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(overlay.description),
                    style = MaterialTheme.typography.caption,
                    color = colorResource(R.color.labelColorSecondary),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4,
                    minLines = 4
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box {
                    Image(
                        modifier = Modifier.size(60.dp),
                        painter = painterResource(overlay.icon),
                        contentDescription = ""
                    )
                }

                Image(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    painter = painterResource(
                        if (selected) R.drawable.ic_overlay_selected else R.drawable.ic_overlay_unselected
                    ),
                    contentDescription = ""
                )
            }
        }

        HorizontalDivider(
            thickness = 1.dp,
            color = colorResource(R.color.greyscale002)
        )
    }
}

/**
 * Lays out each category as a full-width heading, then one cell per overlay that has a layer, then
 * a 71 dp spacer, all from plain arguments.
 */
@Composable
fun Overlays(
    categories: List<OverlayCategory>?,
    columns: Int,
    selectedOverlay: Set<String>,
    modifier: Modifier = Modifier,
    onClick: ((String) -> Unit)? = null,
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(1.dp),
        horizontalArrangement = Arrangement.spacedBy(1.dp)
    ) {
        // Only categories that contain at least one overlay with a layer are shown
        categories?.filter {
            // Keeps only categories with at least one overlay whose wsiLayer is set, so every
            // shown heading has cells under it.
            it.overlay.any { that -> that.wsiLayer != null }
        }?.forEachIndexed { index, category ->
            item(
                span = { GridItemSpan(columns) }
            ) {
                Heading(category.titleResId)
            }

            val overlays = category.overlay
            val overlaysVisibleOnly = overlays.filter { it.wsiLayer != null }
            // Each overlay spans one cell, so on a two-column grid the overlays sit two to a row
            // under their heading.
            overlaysVisibleOnly.forEachIndexed { i, overlay ->
                item(
                    span = { GridItemSpan(1) }
                ) {
                    // i counts the filtered list but lastIndex is taken from the full list. The
                    // flag is true only when the category's final overlay has a layer: with three
                    // overlays and the third hidden, i reaches only 1 against lastIndex 2, so no
                    // cell gets it.
                    OverlayItem(
                        overlay,
                        selectedOverlay.contains(overlay.wsiLayerName),
                        i == overlays.lastIndex,
                        onClick = onClick
                    )
                }
            }

            // index counts the filtered categories and lastIndex the full list. If the final
            // category is filtered out, the last shown category also gets a spacer after it.
            if (index != categories.lastIndex) {
                item(
                    span = { GridItemSpan(columns) }
                ) {
                    Spacer(modifier = Modifier.height(71.dp))
                }
            }
        }

    }

}

/**
 * Phone layout: one column, nothing selected and no tap handler.
 */
@Preview(device = "id:pixel_5")
@Composable
fun PreviewOverlayListMobile() {
    Overlays(
        categories = overlayCategories,
        columns = 1,
        selectedOverlay = hashSetOf(),
    )
}

/**
 * Landscape layout with two columns, showing how the cells pair up under each heading.
 */
@Preview(device = "spec:parent=pixel_5,orientation=landscape")
@Composable
fun PreviewOverlayListTablet() {
    Overlays(
        categories = overlayCategories,
        columns = 2,
        selectedOverlay = hashSetOf(),
    )
}
