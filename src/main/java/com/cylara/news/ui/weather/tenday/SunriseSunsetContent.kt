/*
 * Stacks a sunrise row and a sunset row from TenDayConditionVM.SunActionRow, each given its label
 * string, its drawable and its time from the view model, with a divider between them.
 */
package com.cylara.news.ui.weather.tenday

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.theme.LocalNBCUColors
import com.nbcuni.telemundostation.tlmd48.R

@Composable
fun SunriseSunsetContent(tenDayVM: TenDayVM, modifier: Modifier) {
    // The caller's modifier goes to each row rather than to this column, so the column only wraps
    // its content.
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {

        TenDayConditionVM.SunActionRow(R.string.sunrise, R.drawable.sunrise, tenDayVM.sunrise, modifier)

        // Separates sunrise and sunset, and spacedBy puts 16dp on each side of it.
        HorizontalDivider(color = LocalNBCUColors.current.grey2Or8)

        TenDayConditionVM.SunActionRow(R.string.sunset, R.drawable.sunset, tenDayVM.sunset, modifier)
    }
}
