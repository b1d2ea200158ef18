/*
 * Shows a fixed-height strip with up to two tappable counts, one for weather alerts and one for
 * school closings, and composes nothing when neither count is positive. WeatherAlertsView decides
 * which counts appear and how they line up, then calls AlertsCountView for each one.
 * AlertsCountView draws the number and its label, and on tap opens BrowserActivity with the link,
 * using the label as the page title. Text size depends on MarketUtils.isTabletDevice(), so each
 * preview sets a MarketUtils source before it composes.
 */
package com.cylara.news.ui.forecast

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cylara.news.browser.BrowserActivity
import com.cylara.news.ui.compose.MockMarketUtils
import com.cylara.news.ui.compose.theme.heading3
import com.cylara.news.ui.compose.theme.LocalNBCUColors
import com.cylara.news.ui.compose.theme.subheading
import com.cylara.news.ui.weather.alerts.WeatherAlertsUIModel
import com.cylara.news.utils.MarketUtils
import com.nbcuni.telemundostation.tlmd48.R

/**
 * Draws the count and then the label in one row. The caller's modifier comes first and padding and
 * the click handler are chained after it, so a weight the caller sets still applies.
 */
@Composable
fun AlertsCountView(
    modifier: Modifier,
    horizontalArrangement: Arrangement.Horizontal,
    @StringRes labelRes: Int,
    count: Int,
    url: String?
) {
    // The context is read during composition because the click lambda runs later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // Tablets use the larger heading3 style; others use subheading. Both texts share
    // this style.
    val textStyle = if (MarketUtils.isTabletDevice()) {
        MaterialTheme.typography.heading3
    } else {
        MaterialTheme.typography.subheading
    }
    // The label is resolved here because stringResource is composable and cannot run inside
    // onClick. The same string is both the visible label and the browser title.
    val labelStr = stringResource(labelRes)
    Row(
        modifier = modifier.padding(horizontal = 16.dp).clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = {
                // Open the linked page only when a link is present
                if (url?.isNotEmpty() == true) {
                    // A null or empty url makes the tap do nothing, as in the previews.
                    context.startActivity(
                        BrowserActivity.createIntent(
                            context, url, labelStr,
                            showTitle = true,
                            fromWeatherAlerts = true
                        )
                    )
                }
            }
        ),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically

    ) {
        Text(
            count.toString(),
            color = colorResource(R.color.accentColor601),
            modifier = Modifier.padding(end = 4.dp),
            style = textStyle
        )
        // The label is capped at one line with an ellipsis so long text cannot grow past the
        // strip's fixed height.
        Text(
            labelStr,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = textStyle
        )
    }
}

@Composable
fun WeatherAlertsView(model: WeatherAlertsUIModel) {
    if (model.weatherAlertsCount > 0 || model.schoolClosingsCount > 0) {
        // With counts 10 and 20, both labels get weight 0.5, so each takes half the width. The
        // alerts label is pushed End and the closings label Start, so they meet at the divider.
        // With counts 10 and 0, only one weighted child exists; because weights are relative, it
        // fills the row and centers its content.
        val showingBoth = model.weatherAlertsCount > 0 && model.schoolClosingsCount > 0
        Box(
            modifier = Modifier
                .height(dimensionResource(R.dimen.weather_alerts))
                .background(color = LocalNBCUColors.current.greyscale012),
            contentAlignment = Alignment.Center
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (model.weatherAlertsCount > 0) {
                    AlertsCountView(
                        Modifier.weight(0.5f),
                        if (showingBoth) Arrangement.End else Arrangement.Center,
                        R.string.weather_alerts_forecast,
                        model.weatherAlertsCount,
                        model.weatherAlertsLink
                    )
                }
                // The divider is drawn only between two labels. Its vertical padding shortens it
                // within the strip.
                if (showingBoth) {
                    val lineColor = LocalNBCUColors.current.greyscale003
                    VerticalDivider(
                        modifier = Modifier.padding(vertical = dimensionResource(R.dimen.alerts_view_vertical_divider_height)),
                        color = lineColor
                    )
                }
                if (model.schoolClosingsCount > 0) {
                    AlertsCountView(
                        Modifier.weight(0.5f),
                        if (showingBoth) Arrangement.Start else Arrangement.Center,
                        R.string.school_closing_forecast,
                        model.schoolClosingsCount,
                        model.schoolClosingsLink
                    )
                }
            }

        }
    }
}

@Preview
@Composable
fun WeatherAlertsViewPreview1() {
    // The MarketUtils source is set before composing because AlertsCountView calls
    // isTabletDevice().
    MarketUtils.setSource(MockMarketUtils())
    // The three previews cover alerts only, closings only, and both.
    WeatherAlertsView(WeatherAlertsUIModel(10, 0, null, null))
}

@Preview
@Composable
fun WeatherAlertsViewPreview2() {
    MarketUtils.setSource(MockMarketUtils())
    WeatherAlertsView(WeatherAlertsUIModel(0, 20, null, null))
}

@Preview
@Composable
fun WeatherAlertsViewPreview3() {
    MarketUtils.setSource(MockMarketUtils())
    WeatherAlertsView(WeatherAlertsUIModel(10, 20, null, null))
}
