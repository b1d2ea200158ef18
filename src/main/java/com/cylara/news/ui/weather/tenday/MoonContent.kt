/*
 * Shows the moon cell of the ten-day view as the phase text, then rise and set rows built by
 * TenDayConditionVM.LabelValueRow under localized labels.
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
import com.cylara.news.ui.compose.theme.subheading
import com.nbcuni.telemundostation.tlmd48.R

/**
 * Moon cell. Missing phase, rise or set values show as blank text, so the layout stays the same
 * when data is absent.
 */
@Composable
fun MoonContent(tenDayVM: TenDayVM, modifier: Modifier) {
    // SpaceAround puts equal space around each of the three children, and blank text still takes a
    // line of height, so the rows keep their places.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceAround
    ) {

        Text(
            text = tenDayVM.moonPhase ?: "",
            style = MaterialTheme.typography.subheading
        )

        // Only the value falls back to blank; the label still shows.
        TenDayConditionVM.LabelValueRow(stringResource(R.string.moon_rise), tenDayVM.moonrise ?: "")

        TenDayConditionVM.LabelValueRow(stringResource(R.string.moon_set), tenDayVM.moonset ?: "")
    }
}
