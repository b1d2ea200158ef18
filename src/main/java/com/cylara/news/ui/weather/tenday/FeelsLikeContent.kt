/*
 * Lays out the feels-like cell of the ten-day view as a large maximum temperature followed by two
 * label-and-value rows built by TenDayConditionVM.LabelValueRow. The labels come from string
 * resources, so they follow the app's language.
 */
package com.cylara.news.ui.weather.tenday

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cylara.news.ui.compose.theme.heading1
import com.nbcuni.telemundostation.tlmd48.R

/**
 * Temperature cell: the maximum temperature at the top, then heat index and wind chill rows spread
 * down the full cell height.
 */
@Composable
fun FeelsLikeContent(tenDayVM: TenDayVM, modifier: Modifier) {
    // SpaceBetween together with fillMaxSize pins the temperature to the top and the wind chill
    // row to the bottom, which leaves the heat index row in the middle.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = tenDayVM.maximumTemperature,
            style = MaterialTheme.typography.heading1
        )

        // The heat index and wind chill values are passed through as already formatted strings.
        TenDayConditionVM.LabelValueRow(stringResource(R.string.heat_index), tenDayVM.heatIndex)

        TenDayConditionVM.LabelValueRow(stringResource(R.string.wind_chill), tenDayVM.windchill)
    }
}
