/*
 * Shows a settings list for choosing Fahrenheit or Celsius. TemperatureUnitScreen collects the
 * option list from the view model and hands it to TemperatureUnitView. TemperatureUnitView draws
 * one TemperatureUnitItem per pair. A tap passes the chosen TemperatureUnitType back up to the
 * screen's lambda, which maps it to a Boolean, logs an analytics click and updates the stored
 * preference.
 */
package com.cylara.news.ui.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.ui.TitleBar
import com.cylara.news.ui.compose.theme.subtitle2
import com.cylara.news.weather.WeatherScope
import com.nbcuni.telemundostation.tlmd48.R
import kotlin.Pair

@Composable
fun TemperatureUnitScreen(
    isFahrenheit: Boolean,
    // The view model is scoped to the weather tab's back stack entry
    model: TemperatureUnitViewModel = hiltViewModel(
        WeatherScope.scope.navController.getBackStackEntry(WeatherScope.scope.tabId)
    ),
    onBackClicked: () -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED. Each new list emitted recomposes the
    // rows, and that list is the only source of which row shows the checkmark.
    val options by model.options.collectAsStateWithLifecycle()

    Column(modifier = Modifier.systemBarsPadding(), verticalArrangement = Arrangement.Top) {
        TitleBar(
            isFahrenheit,
            onBackClicked,
            stringResource(id = R.string.units)
        )
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = R.color.greyscale003)
        )

        // Tapping here does not change options directly; the checkmark moves only when
        // model.options emits again.
        TemperatureUnitView(options) { temperatureUnitType ->
            val isFahrenheit = when (temperatureUnitType) {
                TemperatureUnitType.FAHRENHEIT -> true
                TemperatureUnitType.CELSIUS -> false
            }
            // For example, tapping CELSIUS gives isFahrenheit false, so TEMP_CELSIUS is the action
            // tracked.
            val action = if (isFahrenheit) ActionModule.TEMP_FAHRENHEIT else ActionModule.TEMP_CELSIUS
            model.analytics.trackSettingsClick(ContentType.WEATHER, Template.WEATHER_LANDING, action.toString(), "weather")
            // Analytics is logged on every tap, but the preference is written only on a real
            // change, so re-tapping the selected unit leaves it untouched.
            if (isFahrenheit != model.preferences.showFahrenheitValues) {
                model.preferences.setFahrenheit(isFahrenheit)
            }
        }
    }
}

@Composable
fun TemperatureUnitView(
    items: List<Pair<Boolean, TemperatureUnitType>>,
    onClick: (TemperatureUnitType) -> Unit
) {
    Box(modifier = Modifier.padding(horizontal = 32.dp)) {
        LazyColumn {
            items(items) { pair ->
                TemperatureUnitItem(pair, onClick = onClick)

                // Pairs compare by value, so the final row and any earlier entry equal to it get
                // no divider beneath. The block never runs for an empty list, so last() is never
                // called on one.
                if (pair != items.last()) {
                    HorizontalDivider(
                        color = colorResource(id = R.color.greyscale004)
                    )
                }
            }
        }
    }
}

@Composable
fun TemperatureUnitItem(
    pair: Pair<Boolean, TemperatureUnitType>,
    onClick: (TemperatureUnitType) -> Unit
) {
    // clickable comes before the paddings and height, so the whole row is the touch target: 44dp
    // of content plus 12dp above and below, 68dp tall.
    Row(
        modifier = Modifier
            .clickable { onClick(pair.second) }
            .fillMaxWidth()
            .padding(vertical = 12.dp)
            .padding(end = 16.dp)
            .height(44.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = pair.second.resId),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.subtitle2
        )

        // The Boolean in the pair marks the selected unit, and only that row draws the checkmark.
        if (pair.first) {
            Image(
                painter = painterResource(id = R.drawable.checkmark),
                contentDescription = ""
            )
        }
    }
}
