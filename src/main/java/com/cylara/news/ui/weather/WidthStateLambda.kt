/*
 * Layout callback that writes the measured pixel width divided by 1.5 into the shared state,
 * truncated, so 301 px gives 200.
 */
package com.cylara.news.ui.weather

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

class WidthStateLambda(
    private val widthState: MutableIntState,
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(it: LayoutCoordinates) {
        widthState.intValue = (it.size.width / 1.5f).toInt()
    }
}
