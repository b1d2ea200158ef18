/*
 * Hosts forecast content in a full-size column that scrolls vertically, and gives that content a
 * view tree taken from the view model. When the composable leaves composition, it hands the tree
 * and the column's recorded top edge to the view model's onPause.
 */
package com.cylara.news.ui.forecast

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import com.cylara.news.viewmodel.ComposeWeatherViewModel

@Composable
fun ForecastView(
    scrollState: ScrollState,
    viewModel: ComposeWeatherViewModel,
    modifier: Modifier,
    content: @Composable ColumnScope.(viewTree: HashMap<String, Any>) -> Unit
) {
    // These are plain locals, not Compose state, so the positioning callback can write them
    // without causing a recomposition.
    var viewportTop = 0f
    var viewportBottom = 0f
    val viewTree = viewModel.getViewTree(LocalDensity.current, LocalConfiguration.current)

    // Because the key is Unit, the effect is set up once, and its dispose block runs only when
    // ForecastView leaves composition.
    DisposableEffect(key1 = Unit) {
        onDispose {
            viewModel.onPause(viewTree, viewportTop)
        }
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .onGloballyPositioned { coordinates ->
                viewportTop = coordinates.boundsInRoot().top
                viewportBottom = coordinates.boundsInRoot().bottom
            }
            .verticalScroll(scrollState)
    ) {
        // Content runs in ColumnScope and receives the same viewTree, so its children can register
        // their positions into it.
        content(viewTree)
    }
}
