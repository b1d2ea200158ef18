/*
 * Draws one hourly column of a UV-index graph from an HourlyUiModel, stacking a title, a tinted UV
 * icon, the UV value and an uppercased description, centred in a fixed 64dp column. The model's
 * isCurrentHourCondition flag decides whether the title is emphasised. The preview renders the
 * current-hour case.
 */
package com.cylara.news.ui.forecast.hourly

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.text.heading2
import com.cylara.news.ui.compose.text.heading4
import com.cylara.news.ui.compose.text.heading6
import com.cylara.news.ui.compose.theme.monoLabel
import com.cylara.news.ui.weather.hourly.HourlyUiModel
import com.nbcuni.telemundostation.tlmd48.R

@Composable
fun UvIndexGraphItem(uiModel: HourlyUiModel) {
    Column(
        modifier = Modifier
            .width(64.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // For the current hour the title uses heading4 in the primary label color; for any other
        // hour it uses heading6 in the secondary label color, so only the current hour stands out.
        if (uiModel.isCurrentHourCondition) {
            heading4(
                text = uiModel.title,
                color = colorResource(R.color.labelColorPrimary),
            )

        } else {
            heading6(
                modifier = null,
                text = uiModel.title,
                color = colorResource(R.color.labelColorSecondary),
            )
        }

        // The icon drawable and its tint are both resource ids carried by the model and resolved
        // here, so their look depends entirely on the model's values.
        Image(
            painter = painterResource(uiModel.uvIndexIcon),
            contentDescription = "",
            modifier = Modifier
                .size(24.dp),
            colorFilter = ColorFilter.tint(colorResource(uiModel.uvIndexIconTint))
        )

        heading2(
            text = uiModel.uvIndexValue,
            color = colorResource(R.color.labelColorPrimary),
        )

        // uvIndexDescResId is resolved to text during composition and then uppercased. Its 6dp top
        // padding adds to the column's 10dp spacing, giving 16dp above this label.
        Text(
            text = stringResource(uiModel.uvIndexDescResId).uppercase(),
            modifier = Modifier
                .padding(top = 6.dp),
            color = colorResource(R.color.labelColorSecondary),
            style = MaterialTheme.typography.monoLabel,
        )
    }
}

@Preview
@Composable
private fun PreviewUvIndexGraphItemNow() {
    // Only title, isCurrentHourCondition and the four UV fields affect this item's output, so the
    // other fields are filled with empty or zero values.
    UvIndexGraphItem(
        HourlyUiModel(
            title = "NOW",
            uvIndexValue = "EXTREME",
            uvIndexDescResId = R.string.location_banner_future_watch_warning,
            isCurrentHourCondition = true,
            temp = "",
            icon = "",
            precipitation = "",
            precipitationIcon = R.drawable.ic_umbrella,
            precipitationAlpha = 0f,
            uvIndexIconTint = R.color.purple700,
            uvIndexIcon = R.drawable.ic_uv_index,
            windSpeed = "",
            windAngle = "",
            dewPoint = "",
            humidity = 0,
            feelsLike = 0,
        )
    )
}
