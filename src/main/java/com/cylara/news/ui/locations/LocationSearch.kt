/*
 * Renders the results area of a weather location search in Compose: either a lazy list of tappable
 * location rows or a centred two-line message when nothing was found. ShowSearchResult builds one
 * LocationSearchItem per list entry and passes the same click callback to every row. Tapping a row
 * first hands its location to that callback and then hides the soft keyboard. The previews feed
 * these composables fixed data so they render without a live search.
 */
package com.cylara.news.ui.locations

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cylara.news.network.model.WeatherLocation
import com.cylara.news.ui.compose.theme.BodyLarge
import com.cylara.news.ui.compose.theme.heading2
import com.nbcuni.telemundostation.tlmd48.R

@Composable
fun LocationSearchItem(
    handleLocation: (WeatherLocation) -> Unit,
    location: WeatherLocation
) {
    // The controller can be null, so the safe call below simply skips hiding the keyboard in that
    // case.
    val softwareKeyboard = LocalSoftwareKeyboardController.current
    Column(
        modifier = Modifier
            .clickable {
                // The callback runs before the keyboard is hidden, so the caller sees the
                // selection even if hiding does nothing.
                handleLocation(location)
                softwareKeyboard?.hide()
            }
            .padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // A null displayName shows an empty label, but the row stays clickable and keeps its
        // divider.
        val locationLabel = location.displayName
        Text(
            text = locationLabel ?: "",
            modifier = Modifier.padding(vertical = 18.dp),
            color = colorResource(R.color.labelColorPrimary),
            style = MaterialTheme.typography.BodyLarge
        )
        // Drawn under every row, including the last one.
        HorizontalDivider(
            color = colorResource(R.color.greyscale002)
        )
    }
}


@Composable
fun ShowNoResult() {
    // Takes only half the available height, so the message is centred within that upper half
    // rather than on the whole screen.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.5f)
            .padding(16.dp),
        verticalArrangement = Arrangement.Center
    ) {
        // Kotlin's uppercase() uses the invariant locale, so the translated heading is uppercased
        // without language-specific rules.
        Text(
            text = stringResource(id = R.string.we_are_sorry).uppercase(),
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            color = colorResource(id = R.color.labelColorSecondary),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.heading2
        )
        Spacer(modifier = Modifier.size(16.dp))
        Text(
            text = stringResource(id = R.string.search_results_error_message),
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            color = colorResource(id = R.color.labelColorSecondary),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.BodyLarge
        )
    }
}

@Composable
fun ShowSearchResult(
    onLocationClick: (WeatherLocation) -> Unit,
    items: List<WeatherLocation>
) {
    LazyColumn {
        // Rows are indexed by position with no key, so each row is tied to its index rather than
        // to a location.
        items(items.size) {
            val location = items[it]
            LocationSearchItem(
                onLocationClick,
                location
            )
        }
    }
}

@Preview
@Composable
private fun PreviewShowNoResult() {
    ShowNoResult()
}

@Preview
@Composable
private fun PreviewShowSearchResult() {
    val location = WeatherLocation(
        placeId = "eba2ef8d74088b0e42181d1818fd15f35b5163c70aaf7eaeace97f7a56c8359e",
        detailKey = "USTX1200:1:US",
        englishName = "San Antonio",
        administrativeAreaId = "TX",
        postalCode = "78291",
        countryID = "US",
        latitude = 29.427,
        longitude = -98.488
    )
    // Six references to the same location fill the list so the preview shows repeated rows.
    val items = mutableListOf<WeatherLocation>()
    items.add(location)
    items.add(location)
    items.add(location)
    items.add(location)
    items.add(location)
    items.add(location)
    // The empty callback means a tap in the preview only tries to hide the keyboard.
    ShowSearchResult({}, items = items)
}
