/*
 * Draws one tab label for a day in the ten-day forecast. The label is the day of the week in upper
 * case, a 12dp gap, and then the date, both in heading3 style. The date takes the colour the
 * caller passes in, and the day-of-week colour depends on whether the tab is selected.
 */
package com.cylara.news.ui.weather.tenday

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.theme.LocalNBCUColors
import com.cylara.news.ui.compose.theme.heading3
import java.util.Locale

@Composable
fun DateTabRowTabContent(
    tenDayVm: TenDayVM,
    selected: Boolean,
    tabColor: Color,
) {
    // A selected tab uses grey1, the same colour DateTabRowTabs passes as tabColor for selected
    // tabs. An unselected tab shows the day in the theme's primary colour and the date in the
    // caller's colour.
    val dayOfWeekColor =
        if (selected) LocalNBCUColors.current.grey1 else MaterialTheme.colorScheme.primary
    Row {

        // Locale.ROOT keeps the upper-casing the same whatever the device's language is.
        Text(
            text = tenDayVm.dayOfWeek.uppercase(Locale.ROOT),
            color = dayOfWeekColor,
            style = MaterialTheme.typography.heading3,
        )
        Spacer(modifier = Modifier.size(12.dp))
        Text(
            text = tenDayVm.date,
            color = tabColor,
            style = MaterialTheme.typography.heading3,
        )

    }
}
