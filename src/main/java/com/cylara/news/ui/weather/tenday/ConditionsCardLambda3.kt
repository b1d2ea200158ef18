package com.cylara.news.ui.weather.tenday

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Recomposes [ConditionsCard] with the captured view model and modifier.
 */
internal class ConditionsCardLambda3(
    private val viewModel: TenDayConditionVM,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        // Passes the captured modifier through unchanged, so the redrawn card keeps its original
        // layout.
        ConditionsCard(viewModel, modifier);
    }

}
