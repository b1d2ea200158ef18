/*
 * Renders a settings page where the user reorders weather feed modules by dragging them in a list.
 * ReorderFeedPage stacks a title bar, a divider and a reorderable column whose rows are drawn by
 * ReorderFeedItem. When a drag ends, the page marks itself as reordered and hands the new module
 * order to onReorder. When the page leaves composition, onDispose is told whether a reorder
 * happened. A preview renders the page with every module.
 */
package com.cylara.news.ui.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.TitleBar
import com.cylara.news.ui.compose.reorder.ReorderableLazyColumn
import com.cylara.news.ui.compose.theme.subtitle
import com.cylara.news.ui.forecast.WeatherModule
import com.nbcuni.telemundostation.tlmd48.R

@Composable
fun ReorderFeedPage(
    list: List<WeatherModule>,
    onReorder: (List<WeatherModule>) -> Unit = { },
    showBackButton: Boolean = true,
    onBackClicked: () -> Unit,
    onDispose: (Boolean) -> Unit
) {
    // Set once the user reorders; reported when the page leaves composition
    var reordered = remember { false }
    // Keyed on Unit, so the effect is set up once for the page's lifetime. Its onDispose block
    // runs when the page leaves composition and passes the reorder flag to the caller.
    DisposableEffect(Unit) {
        onDispose { onDispose(reordered) }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
    ) {
        TitleBar(
            showBackButton = showBackButton,
            onBackClicked = onBackClicked,
            title = stringResource(R.string.reorder_feed)
        )
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.greyscale003)
        )
        // The reorderable column works on a list of Any?, so the modules are copied into a mutable
        // list of that type. Each callback then casts items back to WeatherModule; the casts hold
        // because every item comes from list. Whether a row may be dragged is decided per item by
        // the module's isReorderable.
        ReorderableLazyColumn(
            items = list.toMutableList<Any?>(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            isItemDraggable = { _, item -> (item as WeatherModule).isReorderable },
            onDragEnd = { newList ->
                reordered = true
                onReorder(newList.map { it as WeatherModule })
            }
        ) { _, module ->
            ReorderFeedItem(module = module as WeatherModule)
        }
    }
}

@Composable
fun ReorderFeedItem(
    module: WeatherModule
) {
    ElevatedCard(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp,
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.greyscale012))
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f lets the name take whatever width is left after the two 16dp spacers, the
            // 102 by 58dp layout image and the trailing slot, so long names wrap rather than push
            // the image out.
            Text(
                text = stringResource(module.displayName),
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.labelColorPrimary),
                style = MaterialTheme.typography.subtitle,
            )
            Spacer(modifier = Modifier.width(16.dp))
            Image(
                painter = painterResource(module.layoutImage),
                contentDescription = "",
                modifier = Modifier.size(102.dp, 58.dp)
            )
            Spacer(modifier = Modifier.width(16.dp))
            // Only reorderable modules show the drag handle icon. The others get an 18dp spacer in
            // its place, so some trailing space remains after the image.
            if (module.isReorderable) {
                Image(
                    painter = painterResource(R.drawable.ic_reorder_feed),
                    contentDescription = ""
                )
            } else Spacer(modifier = Modifier.width(18.dp))
        }
    }
}

@Preview
@Composable
fun ReorderFeedPagePreview() {
    // Feeds every WeatherModule entry in declaration order and keeps the default no-op onReorder,
    // so dragging in the preview reports nothing.
    ReorderFeedPage(
        list = WeatherModule.entries.toList(),
        onBackClicked = { },
        onDispose = { _ -> }
    )
}
