/*
 * Supplies composable lambdas for the ten-day forecast: a padded section heading, the text for a
 * more-details button and a preview of the forecast list built from fake data.
 */
package com.cylara.news.ui.weather.tenday

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.text.heading3
import com.cylara.news.ui.compose.theme.subheading
import com.nbcuni.telemundostation.tlmd48.R

val forecastHeaderLambda: @Composable () -> Unit = @Composable {
    heading3(
        modifier = Modifier.padding(16.dp),
        text = stringResource(R.string.ten_day_forecast_lbl)
    )
}

/**
 * The RowScope receiver means it can only be invoked inside a Row-like scope, such as a button's
 * content.
 */
val moreDetailsButtonLambda: @Composable RowScope.() -> Unit = @Composable {
    Text(text = stringResource(R.string.more_details),
        style = MaterialTheme.typography.subheading)
}

val forecastListPreviewLambda: @Composable () -> Unit = @Composable {
    TenDayForecastView(Modifier, fakeTenDayVmList(), {},  {})
}
