/*
 * Draws one pill-shaped tab per top-navigation item, or nothing when the list is null. A tab's key
 * is the filter query parameter of its URI, falling back to the forecast value. A tab is selected
 * when the shared state holds its key, and clicking writes that key back through TabSelectAction.
 */
package com.cylara.news.ui.weather

import android.net.Uri
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.cylara.news.network.model.config.TopNavItem
import com.cylara.news.ui.compose.asPillBackground
import com.cylara.news.ui.compose.text.heading4
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.cylara.news.weather.navigation.WeatherTab
import com.nbcuni.telemundostation.tlmd48.R
import java.util.Locale

@Composable
internal fun WeatherTabs(
    list: List<TopNavItem>?,
    state: MutableState<String>,
    model: ComposeWeatherViewModel
) {
    if (list != null) {
        for (topNavItem in list) {
            val titleText = topNavItem.titleText
            // Example: a URI ending in ?filter=radar gives the key radar. A URI without a filter
            // parameter gives the forecast value, so several such items would share one key and
            // show as selected together.
            val queryParameter = Uri.parse(
                topNavItem.uri
            ).getQueryParameter("filter") ?: WeatherTab.FORECAST.value
            val areEqual = state.value == queryParameter
            val textColor = if (areEqual) R.color.primaryDark else R.color.labelColorSecondary
            val selectedContentColor = colorResource(R.color.primaryDark)
            val unselectedContentColor = colorResource(R.color.labelColorSecondary)
            val modifier = Modifier.padding(end = 8.dp).asPillBackground(
                isSelected = areEqual
            ).height(34.dp)
            Tab(
                selected = areEqual,
                onClick = TabSelectAction(state, queryParameter, model),
                modifier = modifier,
                text = {
                    heading4(
                        text = titleText?.uppercase(Locale.ROOT) ?: "",
                        color = colorResource(textColor)
                    )
                },
                selectedContentColor = selectedContentColor,
                unselectedContentColor = unselectedContentColor
            )
        }
    }
}
