/*
 * Keeps one CurrentConditionView call's model, title and change bitmask for replaying that call.
 */
package com.cylara.news.ui.locations

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.cylara.news.ui.weather.currentcondition.CurrentConditionsUIModel

// Re-runs CurrentConditionView with the captured arguments when its scope recomposes.
internal class currentConditionRestart(
    private val model: CurrentConditionsUIModel,
    private val title: String,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // ORing 1 into changed sets the force bit, so the body runs rather than skipping.
        CurrentConditionView(model, title, composer, updateChangedFlags(changed or 1))
    }
}
