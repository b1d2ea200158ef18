/*
 * Renders one column of the hourly forecast, 64dp wide, with its items centered and spaced 4dp
 * apart. From top to bottom it shows the hour title, a remotely loaded condition icon, the
 * temperature, and a row with the precipitation icon and text. Every value comes from the
 * HourlyUiModel passed in, so the column keeps no state of its own and redraws only from a new
 * model.
 */
package com.cylara.news.ui.forecast.hourly

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.cylara.news.ui.compose.text.heading2
import com.cylara.news.ui.compose.text.heading4
import com.cylara.news.ui.compose.text.heading6
import com.cylara.news.ui.weather.hourly.HourlyUiModel
import com.nbcuni.telemundostation.tlmd48.R

@Composable
fun ConditionsGraphItem(uiModel: HourlyUiModel) {
    Column(
        modifier = Modifier
            .width(64.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The current hour uses the larger heading4 style in the primary label color. Every other
        // hour uses heading6 in the secondary color, which makes the current column stand out.
        if (uiModel.isCurrentHourCondition) {
            heading4(
                text = uiModel.title,
                color = colorResource(id = R.color.labelColorPrimary)
            )
        } else {
            heading6(
                null,
                text = uiModel.title,
                color = colorResource(id = R.color.labelColorSecondary)
            )
        }

        // The placeholder drawable shows until the icon at uiModel.icon loads. The empty content
        // description gives the image no spoken label.
        AsyncImage(
            modifier = Modifier.size(42.dp),
            model = uiModel.icon,
            placeholder = painterResource(id = R.drawable.placeholder),
            contentDescription = ""
        )
        heading2(text = uiModel.temp, color = colorResource(R.color.labelColorPrimary))

        // precipitationAlpha fades the whole row, both the icon and the text, so one model value
        // controls how visible the precipitation reading is.
        Row(
            modifier = Modifier
                .padding(top = 4.dp)
                .alpha(uiModel.precipitationAlpha),
            horizontalArrangement = Arrangement.spacedBy(1.5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(uiModel.precipitationIcon),
                contentDescription = null,
                modifier = Modifier.size(10.dp)
            )

            heading6(null, uiModel.precipitation, color = colorResource(R.color.labelColorPrimary))
        }
    }
}
