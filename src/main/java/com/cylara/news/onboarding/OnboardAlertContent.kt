/*
 * Emits the alert onboarding header and sub-header as two Material 3 texts, and as a ColumnScope
 * extension it can only be called inside a Column body.
 */
package com.cylara.news.onboarding

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nbcuni.telemundostation.tlmd48.R

@Composable
fun ColumnScope.OnboardAlertContent() {

    androidx.compose.material3.Text(
        text = stringResource(R.string.onboard_alert_header),
        style = MaterialTheme.typography.headlineLarge
    )

    // Sets 16dp above the sub-header and 46dp below it.
    androidx.compose.material3.Text(
        text = stringResource(R.string.onboard_alert_sub_header),
        modifier = Modifier.padding(top = 16.dp, bottom = 46.dp)
    )
}
