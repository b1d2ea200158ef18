/*
 * Stores a composable lambda that draws the hourly section heading from a string resource, inset
 * 16dp from the start and top. A spacer follows it, and the spacer's height comes from a dimension
 * resource.
 */
package com.cylara.news.ui.forecast.hourly

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.text.heading3
import com.nbcuni.telemundostation.tlmd48.R

val hourlyLabelLambda: @Composable () -> Unit = {
    val title = stringResource(id = R.string.hourly)
    heading3(
        modifier = Modifier.padding(start = 16.dp, top = 16.dp),
        text = title,
        color = colorResource(R.color.labelColorPrimary)
    )

    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.map_title_bottom_space)))
}
