/*
 * Supplies Compose previews with every ColorScheme constant paired with its name, so one preview
 * renders per scheme.
 */
package com.cylara.news.ui.preview.provider

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.cylara.news.ui.weather.currentcondition.ColorScheme

class CurrentConditionBgProvider : PreviewParameterProvider<Pair<String, ColorScheme>> {
    override val values: Sequence<Pair<String, ColorScheme>>
        get() = ColorScheme.values().map { it.name to it }.asSequence()
}
