/*
 * Records each named composable's vertical span in root coordinates, plus a caller-supplied scroll
 * position, into a shared map after every layout pass.
 */
package com.cylara.news.ui.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import java.util.HashMap

public fun Modifier.onPosition(
  name: String,
  scrollPosition: Int,
  map: HashMap<String, ViewAttributes>,
): Modifier = this.then(
    other = onGloballyPositioned {
        // A node with top y=100 and height 50 gives the range 100..150; each later pass overwrites
        // the entry under the same name.
        val pos = it.positionInRoot().y.rangeTo(it.positionInRoot().y + it.size.height)
        val view = ViewAttributes(position = scrollPosition, viewPort = pos)
        map[name] = view
    }
)
