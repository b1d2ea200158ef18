/*
 * Builds the radar map settings screen. MapSettingsPage reads the saved radar type and the
 * autoplay preference from MapViewModel, turns the saved type into a WSIMapType with
 * mapTypeFromTitle, and passes plain values and callbacks to MapSettings. MapSettings lays out one
 * MapThumbnail per entry in mapTypes, followed by an autoplay switch. Tapping a thumbnail or
 * toggling the switch writes the preference and records a tracking action through the view model.
 * The thumbnail highlight follows the observed saved type, while the switch follows its own
 * remembered state.
 */
package com.cylara.news.ui.radar.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cylara.news.MapType
import com.cylara.news.mapTypes
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.WeatherActionName
import com.cylara.news.ui.compose.nbculSwitchDefaults
import com.cylara.news.ui.compose.theme.buttonText
import com.cylara.news.ui.compose.theme.heading3
import com.cylara.news.ui.compose.theme.subtitle
import com.cylara.news.utils.MarketUtils
import com.cylara.news.utils.mapTypeFromTitle
import com.cylara.news.viewmodel.MapViewModel
import com.nbcuni.telemundostation.tlmd48.R
import com.wsi.mapsdk.map.WSIMapType

@Composable
fun MapSettingsPage(model: MapViewModel) {

    // observeAsState recomposes the page whenever savedRadarType emits. Before the first emission
    // the value is null, and that null is passed unchanged to mapTypeFromTitle.
    val savedRadarType = model.savedRadarType.observeAsState()
    // This value is read once per composition and is not observed, and MapSettings uses it only to
    // seed the switch state.
    val autoPlay = model.preference.autoPlayRadar
    val mapType = mapTypeFromTitle(savedRadarType.value)
    // The chosen type is stored by its name, while MapThumbnail compares selectedMapType.title
    // with mapType.name. The highlight therefore moves only if mapTypeFromTitle maps the stored
    // name back to a WSIMapType whose title equals that name.
    MapSettings(
        autoPlay = autoPlay,
        selectedMapType = mapType,
        isTablet = MarketUtils.isTabletDevice(),
        onMapTypeSelected = { type ->
            model.preference.setRadarType(type.name)
            model.trackAction(ActionModule.RADAR_SETTINGS, type.trackingName, "weather radar")
        },
        onAutoPlayRadar = {
            model.preference.setAutoPlayRadar(it)
            model.trackAction(ActionModule.RADAR_SETTINGS, if (it) WeatherActionName.RADAR_AUTO_PLAY_ON else WeatherActionName.RADAR_AUTO_PLAY_OFF, "weather radar")
        }
    )
}

@Composable
fun MapSettings(
    autoPlay: Boolean,
    selectedMapType: WSIMapType,
    isTablet: Boolean,
    onMapTypeSelected: (MapType) -> Unit,
    onAutoPlayRadar: (Boolean) -> Unit
) {
    val mapCategories = mapTypes
    // remember has no key, so after the first composition a new autoPlay argument does not reset
    // the switch; it shows only its local state.
    var autoPlayRadarState by remember { mutableStateOf(autoPlay) }

    Column(
        modifier = Modifier
            .padding(dimensionResource(R.dimen.map_settings_padding))
            .fillMaxWidth()
    ) {
        Text(
            text = stringResource(R.string.map_settings),
            color = colorResource(R.color.labelColorPrimary),
            style = MaterialTheme.typography.heading3
        )

        Spacer(modifier = Modifier.size(32.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.map_thumbnail_horizontal_spacing)),
        ) {
            // The thumbnails appear in mapTypes list order inside a plain Row, which does not
            // scroll.
            for (mapType in mapCategories) {
                MapThumbnail(mapType, isTablet, selectedMapType, onMapTypeSelected)
            }
        }

        Spacer(modifier = Modifier.size(16.dp))
        HorizontalDivider(thickness = 1.dp, color = colorResource(R.color.greyscale002))

        Spacer(
            modifier = Modifier.size(
                dimensionResource(R.dimen.map_settings_padding)
            )
        )

        Text(
            text = stringResource(R.string.radar_playback_option),
            color = colorResource(R.color.labelColorPrimary),
            style = MaterialTheme.typography.heading3
        )
        Spacer(modifier = Modifier.size(16.dp))

        //Radar autoplay section
        Row(verticalAlignment = Alignment.CenterVertically){
            Text(
                text = stringResource(R.string.radar_continious_play),
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.labelColorPrimary),
                style = MaterialTheme.typography.buttonText
            )
            // The handler ignores the value the Switch passes in and flips the local state
            // instead. The state is updated first, so onAutoPlayRadar receives the new value:
            // starting from true, a tap sets the state to false and reports false.
            Switch(
                checked = autoPlayRadarState,
                onCheckedChange = {
                    autoPlayRadarState = !autoPlayRadarState
                    onAutoPlayRadar(autoPlayRadarState)
                }, colors = nbculSwitchDefaults()
            )
        }
    }
}

@Composable
fun MapThumbnail(
    mapType: MapType,
    isTablet: Boolean,
    selectedMapType: WSIMapType,
    onMapTypeSelected: (MapType) -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(
            dimensionResource(R.dimen.map_thumbnail_vertical_spacing)
        )
    ) {
        // A thumbnail is highlighted only when the selected map's title matches its name. The
        // other thumbnails still draw a 2 dp border, but in transparent, so every thumbnail keeps
        // the same size and spacing.
        val color = if (selectedMapType.title == mapType.name) R.color.linkLight else R.color.transparent
        // The border is drawn before the clip, and clickable comes after it, so the press
        // indication stays inside the 12 dp rounded shape.
        Image(
            painter = painterResource(mapType.drawable),
            contentDescription = "",
            modifier = Modifier
                .size(dimensionResource(R.dimen.map_thumbnail))
                .border(
                    2.dp,
                    colorResource(color),
                    RoundedCornerShape(12.dp)
                )
                .clip(RoundedCornerShape(12.dp))
                .clickable { onMapTypeSelected(mapType) }
        )

        // Tablets use the subtitle style for the label, and phones use buttonText.
        Text(
            text = stringResource(mapType.title),
            color = colorResource(R.color.labelColorPrimary),
            style = if (isTablet) MaterialTheme.typography.subtitle else MaterialTheme.typography.buttonText
        )
    }
}

@Composable
fun PreviewMapSettings() {
    // Renders with autoplay on, LIGHT selected and phone styling. The callbacks do nothing, so
    // toggling the switch changes only its local state.
    MapSettings(true, WSIMapType.LIGHT, false, { }, { })
}
