/*
 * Holds a stored composable lambda that renders ReorderFeedItem for a module and ignores its Int
 * argument.
 */
package com.cylara.news.ui.settings

import androidx.compose.runtime.Composable
import com.cylara.news.ui.forecast.WeatherModule

internal object ReorderFeedItemLambda {
    val `instance`: @Composable  (Int, WeatherModule) -> Unit = @Composable { _, module ->
        ReorderFeedItem(module)
    }
}
