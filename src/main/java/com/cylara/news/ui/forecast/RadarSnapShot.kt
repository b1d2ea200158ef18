/*
 * Renders a clickable card with a small radar map centered on the selected location, a
 * precipitation label, an open-radar button and the location name. The map view and the current
 * marker are kept in Ref holders that last across recompositions. updateMapForLocation reads both
 * holders, removes the prior marker, moves the camera and stores the new marker. It runs both when
 * the map reports ready and whenever the selected location changes, so whichever comes last
 * applies the location. Both holders are cleared when the card leaves composition.
 */
package com.cylara.news.ui.forecast

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cylara.news.model.room.Location
import com.cylara.news.ui.compose.BasicCard
import com.cylara.news.ui.compose.theme.BodyLarge
import com.cylara.news.ui.compose.theme.subheading
import com.cylara.news.ui.compose.theme.subtitle
import com.cylara.news.utils.addLocationMarker
import com.cylara.news.utils.mapTypeFromTitle
import com.nbcuni.telemundostation.tlmd48.R
import com.weather.pangea.geom.LatLng
import com.weather.pangea.map.camera.CameraPositionBuilder
import com.wsi.mapsdk.map.WSIMapView
import com.wsi.mapsdk.markers.WSIMarkerView
import kotlin.jvm.internal.Ref

@Composable
fun RadarSnapShot(
    modifier: Modifier,
    radarType: String,
    selectedLocation: State<Location?>,
    markers: ArrayList<WSIMarkerView>,
    mapAnnotationId: Int,
    openRadarCallback: () -> Unit,
) {
    val liveRadar = stringResource(R.string.live_radar)
    // Ref.ObjectRef is a plain holder, not Compose state, so writing the marker or map view into
    // it never triggers recomposition; remember keeps the same holder across recompositions.
    val markerRef = remember { Ref.ObjectRef<WSIMarkerView>() }
    val mapViewRef = remember { Ref.ObjectRef<WSIMapView>() }
    // Seeded once with the live radar string; remember has no key, so later recompositions do not
    // reseed it.
    val title = remember { mutableStateOf(liveRadar) }
    val zoom = remember { mutableIntStateOf(0) }
    val selectedType = remember { derivedStateOf { mapTypeFromTitle(radarType) } }
    // Remembered so one lambda instance is kept. It captures the State object rather than its
    // value, so reading selectedLocation.value at call time uses the location current when the map
    // becomes ready, not the one from first composition.
    val onMapReadyCallback = remember {
        { mapView: WSIMapView ->
            mapViewRef.element = mapView
            updateMapForLocation(markerRef, mapViewRef, selectedLocation.value)
        }
    }

    // Runs on entry into composition and whenever the selected location changes. If the map is not
    // ready yet, this call moves no camera and leaves markerRef null; onMapReady repeats the update
    // once the view exists.
    DisposableEffect(selectedLocation.value) {
        updateMapForLocation(markerRef, mapViewRef, selectedLocation.value)
        onDispose {}
    }
    // Keyed on Unit, so it is set up once. Its onDispose clears both holders when the card leaves
    // composition, so they no longer hold the map view or marker.
    DisposableEffect(Unit) {
        onDispose() {
            markerRef.element = null
            mapViewRef.element = null
        }
    }

    // indication = null removes the visual press feedback while keeping the whole card clickable.
    BasicCard(modifier = modifier.clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = openRadarCallback
    )) {
        Box {
            // With no selected location, the string template gives "null", so tagName becomes
            // "RadarSnapshot null".
            WsiMapViewComposable(
                modifier = Modifier.fillMaxWidth().height(dimensionResource(R.dimen.radar_card_height_size)),
                tagName = "RadarSnapshot ${selectedLocation.value?.getDisplayName()}",
                mapType = selectedType.value,
                isEditMode = true,
                radars = null,
                layerName = title,
                onClick = openRadarCallback,
                layerTransparency = null,
                onReadyListener = { onMapReadyCallback(it) },
            )
            // Box stacks its children, so this label is drawn over the map's bottom-right corner,
            // 8dp in from each edge.
            Box(modifier = Modifier.align(Alignment.BottomEnd)
                .padding(end = 8.dp, bottom = 8.dp)) {
                Text(
                    text = stringResource(R.string.precipitation),
                    modifier = Modifier.background(
                        color = colorResource(R.color.overlay60),
                        shape = RoundedCornerShape(16.dp)
                    ).padding(horizontal = 16.dp, vertical = 4.dp),
                    color = colorResource(R.color.primaryDark),
                    style = MaterialTheme.typography.BodyLarge,
                )
            }
        }
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .background(
                        color = colorResource(R.color.greyscale003),
                        shape = RoundedCornerShape(16.dp)
                    ).clip(RoundedCornerShape(16.dp)),
            ) {
                Text(
                    text = stringResource(R.string.open_radar_button),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 7.dp),
                    color = colorResource(R.color.labelColorPrimary),
                    style = MaterialTheme.typography.subheading,
                )
            }
            // Weight 1f takes the leftover width, pushing the location group to the right end of
            // the row.
            Spacer(modifier = Modifier.weight(1f))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(mapAnnotationId),
                    contentDescription = "",
                    modifier = Modifier.size(14.dp)
                )
                Spacer(modifier = Modifier.size(6.dp))
                // Shows an empty string while no location is selected.
                Text(
                    text = selectedLocation.value?.getDisplayName() ?: "",
                    color = colorResource(R.color.labelColorPrimary),
                    style = MaterialTheme.typography.subtitle,
                )
            }
        }
    }
}

// Replaces the location marker and centers the map on the given location.
private fun updateMapForLocation(
    markerRef: Ref.ObjectRef<WSIMarkerView>,
    mapViewRef: Ref.ObjectRef<WSIMapView>,
    location: Location?,
) {
    // A null location does nothing, leaving any existing marker and camera position unchanged.
    location?.let {
        // The old marker is removed before a new one is added, so each call leaves at most one
        // marker from this function on the map. Removal is skipped if the map view is absent.
        markerRef.element?.let { oldMarker ->
            mapViewRef.element?.wsiMap?.removeMarker(oldMarker)
        }

        // Without a map view, markerRef is set to null and the camera is not moved. Otherwise the
        // camera moves to the location at a fixed zoom of 6.0.
        markerRef.element = mapViewRef.element?.let { mapView ->
            val cameraPosition = CameraPositionBuilder()
                .setTarget(LatLng(it.latitude, it.longitude))
                .setZoom(6.0)
                .build()
            mapView.wsiMap.moveCamera(cameraPosition)
            // The value addLocationMarker returns becomes the stored marker, which the next update
            // removes.
            addLocationMarker(mapView.wsiMap, it)
        }
        // Keeps the view's tag in the same "RadarSnapshot <name>" form used for tagName.
        mapViewRef.element?.tag = "RadarSnapshot ${it.getDisplayName()}"

    }
}
