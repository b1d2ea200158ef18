package com.cylara.news.ui.locations

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.cylara.news.ui.compose.theme.bodyRegular
import com.nbcuni.telemundostation.tlmd48.R

// Placeholder text shown in the city search field
@kotlin.jvm.JvmField
val lambda: @Composable () -> Unit = {
    val searchHint = stringResource(R.string.search_city_hint)
    val textColor = colorResource(R.color.labelColorSecondary)
    val textStyle = MaterialTheme.typography.bodyRegular

    Text(
        text = searchHint,
        color = textColor,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = textStyle
    )
}
