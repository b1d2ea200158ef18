/*
 * Shows the map's raster layers as a list grouped by category, laid out in a lazy grid with one
 * column, or two on a tablet. LayerPage reads the layer catalogue and the selected layer name from
 * MapViewModel LiveData. A tap writes the layer's name to the stored preference. Because the row
 * highlight comes only from selectedLayerName, a tap shows up as selected once that LiveData
 * reports the new name. Heading, defined here, also titles the categories on the overlay page.
 */
package com.cylara.news.ui.radar.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import com.cylara.news.Layer
import com.cylara.news.ui.compose.theme.caption
import com.cylara.news.ui.compose.theme.subtitle
import com.cylara.news.utils.MarketUtils
import com.cylara.news.viewmodel.MapViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.nbcuni.telemundostation.tlmd48.R

/**
 * Separator drawn between categories: a 2 dp darker line over a 6 dp lighter band, stacked
 * top-down in a Column.
 */
internal val layerPageLambda: @Composable LazyGridItemScope.() -> Unit = {
    Column(verticalArrangement = Arrangement.Top) {
        HorizontalDivider(thickness = 2.dp, color = colorResource(R.color.greyscale003))
        HorizontalDivider(thickness = 6.dp, color = colorResource(R.color.greyscale002))
    }
}

/**
 * The raster layers the map offers, by category; a tap stores the layer as the selected one.
 */
@Composable
fun LayerPage(viewModel: MapViewModel) {
    // Holds null until the LiveData has a value; the safe calls below then add no items, so the
    // grid stays empty.
    val layerList = viewModel.layerListData.observeAsState()
    val selectedLayer = viewModel.selectedLayerName.observeAsState()
    // Used both as the grid's column count and as the span that makes separators and headings fill
    // a whole row.
    val columns = if (MarketUtils.isTabletDevice()) 2 else 1

    LazyVerticalGrid(columns = GridCells.Fixed(columns), modifier = Modifier.fillMaxWidth()) {
        // Only layers the map has are shown, and a category without any of them is left out.
        layerList.value?.filter { category -> category.layers.any { it.wsiMapLayer != null } }
            ?.forEachIndexed { index, category ->
                if (index > 0) {
                    // The index counts only the filtered categories, so a category that was
                    // dropped leaves no extra separator. With A, B (no map layers) and C, the loop
                    // sees A and C, and only C gets a separator above it.
                    item(span = { GridItemSpan(columns) }, content = layerPageLambda)
                }
                // Spans the full row so that on a two-column tablet grid no layer sits beside the
                // title.
                item(span = { GridItemSpan(columns) }) {
                    Heading(category.titleResId)
                }
                // Uses the same test as the category filter, so every category that is shown adds
                // at least one layer item.
                category.layers.filter { it.wsiMapLayer != null }.forEach { layer ->
                    item {
                        // Selection is matched by wsiLayerName, so the highlight follows the
                        // LiveData value rather than the tap itself.
                        LayerItem(layer, selectedLayer.value == layer.wsiLayerName) {
                            // Only the preference is written here; selectedLayer changes when
                            // selectedLayerName emits.
                            viewModel.preference.selectedRadarLayerName = layer.wsiLayerName
                        }
                    }
                }
            }
    }
}

/**
 * One tappable row with the layer's icon, its name and description, and a selected/unselected mark
 * at the end; the padding sits inside clickable, so the whole padded row takes taps.
 */
@Composable
fun LayerItem(layer: Layer, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = dimensionResource(R.dimen.layer_padding), vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            modifier = Modifier.size(60.dp),
            painter = painterResource(layer.icon),
            contentDescription = ""
        )
        // weight(1f) gives the text all the width left after the two images, which keeps the mark
        // at the row's end.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // Besides the trailing mark, the name's color is the second cue for the selected
            // layer.
            Text(
                text = stringResource(layer.displayName),
                style = MaterialTheme.typography.subtitle,
                color = colorResource(if (selected) R.color.linkColor else R.color.labelColorPrimary)
            )
            Text(
                text = stringResource(layer.description),
                style = MaterialTheme.typography.caption,
                color = colorResource(R.color.labelColorSecondary)
            )
        }
        Image(
            painter = painterResource(if (selected) R.drawable.ic_overlay_selected else R.drawable.ic_overlay_unselected),
            contentDescription = ""
        )
    }
}

/**
 * The title of a category of layers or overlays.
 */
@Composable
fun Heading(titleResId: Int) {
    // Uses the same layer_padding at the start as the layer and overlay rows, so titles line up
    // with the items under them.
    Text(
        modifier = Modifier.padding(
            start = dimensionResource(R.dimen.layer_padding),
            top = 16.dp,
            end = dimensionResource(R.dimen.layer_padding),
            bottom = 8.dp
        ),
        text = stringResource(titleResId),
        style = MaterialTheme.typography.subtitle,
        color = colorResource(R.color.labelColorSecondary)
    )
}
