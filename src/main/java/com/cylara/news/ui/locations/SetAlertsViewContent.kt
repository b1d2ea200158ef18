/*
 * Renders an alert-settings panel for one saved location: an uppercase header, then one row per
 * entry in alerts with a title, a description and a switch. Each switch's checked value is a
 * remembered state seeded from the location's stored flags, and that state and the location are
 * handed to the alert's change callback on toggle. masterState is read during composition, so
 * changing it updates the enabled flag of every row switch.
 */
package com.cylara.news.ui.locations

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cylara.news.model.room.Location
import com.cylara.news.ui.compose.switchColors
import com.cylara.news.ui.compose.text.heading3
import com.cylara.news.ui.compose.theme.bodyRegular
import com.cylara.news.ui.compose.theme.monoLabel
import com.nbcuni.telemundostation.tlmd48.R
import java.util.Locale

/**
 * Implements the composable ColumnScope receiver function type, so an instance can be passed
 * wherever such a column content lambda is expected while carrying its master state and location.
 */
internal class SetAlertsViewContent(private val masterState: MutableState<Boolean>, private val location: Location) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            // Locale.ROOT makes the uppercase header the same whatever the device language,
            // avoiding locale-specific case rules such as the Turkish dotted i.
            Text(
                text = stringResource(id = R.string.set_alerts).uppercase(Locale.ROOT),
                color = colorResource(id = com.taboola.android.R.color.white),
                style = MaterialTheme.typography.monoLabel,
            )
            Spacer(modifier = Modifier.height(16.dp))

            alerts.forEachIndexed { index, item ->
                val alert = item.alert
                // Each row's switch starts from the location's saved flag; the remembered value is
                // keyed to call order, so reordering or resizing alerts shifts state between rows.
                val state = remember {
                    // SEVERE_WEATHER reads the NWS flag; any alert outside the three handled cases
                    // starts unchecked.
                    mutableStateOf(
                        when (alert) {
                            Alert.SEVERE_WEATHER -> location.isNwsAlertOn
                            Alert.LIGHTNING -> location.isLightningAlertOn
                            Alert.PRECIPITATION -> location.isPrecipitationAlertOn
                            else -> false
                        }
                    )
                }

                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // Weight 1f gives the text column all the width left after the spacer and
                    // switch, so long descriptions wrap instead of pushing the switch off the row.
                    Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
                        heading3(
                            text = stringResource(id = item.title),
                            color = colorResource(id = com.taboola.android.R.color.white),
                        )
                        Spacer(modifier = Modifier.height(2.dp))
                        Text(
                            text = stringResource(id = item.description),
                            color = colorResource(id = com.taboola.android.R.color.white),
                            style = MaterialTheme.typography.bodyRegular,
                        )
                    }
                    // Keeps a fixed 6dp gap between wrapped text and the switch.
                    Spacer(modifier = Modifier.width(6.dp))
                    // Individual alerts can only be toggled while the master switch is off
                    Switch(
                        checked = state.value,
                        onCheckedChange = alert.change(location = location, state = state),
                        enabled = masterState.value.not(),
                        colors = switchColors(),
                    )
                }
                // Adds the 12dp gap only between rows: with three alerts, indices 0 and 1 get a
                // spacer and index 2, the last, does not.
                if (alerts.size - 1 != index) {
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }
        }
    }
}
