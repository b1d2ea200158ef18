/*
 * Holds a list of ten-day conditions and, when invoked during composition, renders it through
 * ConditionListing2Row.
 */
package com.cylara.news.ui.weather.tenday

import androidx.compose.runtime.Composable

/**
 * Recomposes [ConditionListing2Row] with the captured conditions.
 */
internal class ConditionListing2RowLambda(
    private val conditions: List<TenDayConditionVM>,
) {
    /**
     * Callable only from composable code, since invoke itself emits UI.
     */
    @Composable
    operator fun invoke() {
        ConditionListing2Row(conditions)
    }

}
