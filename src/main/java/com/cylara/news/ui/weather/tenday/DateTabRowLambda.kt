package com.cylara.news.ui.weather.tenday

import kotlin.Unit
import kotlin.jvm.functions.Function0

/**
 * Selection callback of a date tab; reports the tab's index.
 */
internal class DateTabRowLambda(
    private val onSelect: (index: Int) -> Unit,
    private val index: Int,
) : Function0<Unit> {
    /**
     * The index is captured when the tab is built, so each tab reports its own position and not
     * the current selection.
     */
    override fun invoke() {
        onSelect(index)
    }

}
