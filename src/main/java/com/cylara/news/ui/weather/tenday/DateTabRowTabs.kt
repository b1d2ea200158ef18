/*
 * Emits one Material Tab for each TenDayVM and expects to be placed inside a tab row. The caller
 * owns the selection: it passes selectedIndex in and receives the tapped index through onSelect.
 * Each tab gets a pill background and a fixed height, and DateTabRowTabContent draws its label.
 */
package com.cylara.news.ui.weather.tenday

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.asPillBackground
import com.cylara.news.ui.compose.theme.LocalNBCUColors
import com.nbcuni.telemundostation.tlmd48.R

@Composable
fun DateTabRowTabs(
    dates: List<TenDayVM>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
) {
    // If selectedIndex matches no index, for example -1, no tab is shown as selected. An empty
    // list emits nothing.
    dates.forEachIndexed { index, vm ->
        val selected = index == selectedIndex
        // This colour goes to the content as the date colour: grey1 for the selected tab and
        // iconColorLink for the others.
        val tabColor = if (selected) LocalNBCUColors.current.grey1 else LocalNBCUColors.current.iconColorLink
        // The padding is applied before the pill background, so the end gap between pills sits
        // outside the painted pill.
        Tab(
            selected = selected,
            onClick = {
                onSelect(index)
            },
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = dimensionResource(R.dimen.ten_day_pill_padding),
                    bottom = 0.dp,
                )
                .then(Modifier.asPillBackground(if (selected) true else false, Color.Transparent))
                .height(34.dp),
            text = {
                DateTabRowTabContent(vm, selected, tabColor)
            },
        )
    }
}
