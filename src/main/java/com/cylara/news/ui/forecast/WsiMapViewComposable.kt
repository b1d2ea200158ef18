package com.cylara.news.ui.forecast

import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import com.cylara.news.network.model.config.Radars
import com.cylara.news.ui.compose.SafeAndroidView
import com.cylara.news.wsimap.CameraListener
import com.cylara.news.wsimap.WsiMapLifeCycleManager
import com.nbcuni.telemundostation.tlmd48.R
import com.wsi.mapsdk.map.OnWSIMapViewReadyCallback
import com.wsi.mapsdk.map.WSIMapOptions
import com.wsi.mapsdk.map.WSIMapType
import com.wsi.mapsdk.map.WSIMapView
import com.wsi.mapsdk.radar.SweepArmSpeed

/**
 * Compose wrapper around [WSIMapView].
 *
 * @param tagName Tag set on the map view.
 * @param mapType The [WSIMapType] applied to the map.
 * @param isEditMode When true, map interaction is disabled and the tap is forwarded to [onClick].
 * @param radars List of [Radars] models used to populate smart radar layer.
 * @param layerName When its value is non-null, selects the raster layer whose name equals
 *   this [State] value and activates it. The live radar label selects the "Radar" layer.
 * @param onClick Callback invoked when the user taps the map in edit mode.
 * @param layerTransparency Transparency applied to the active raster layer.
 * @param cameraListener Optional [CameraListener] handed to the map lifecycle manager.
 * @param geoLayerNames The set of geo-overlay names that should be turned on. All other
 *   available geo-overlays are turned off. When the [State] value is null, no overlay
 *   turn-on/off is performed.
 */
@Composable
@Suppress("LongParameterList")
fun WsiMapViewComposable(
    modifier: Modifier = Modifier,
    tagName: String,
    mapType: WSIMapType,
    isEditMode: Boolean = false,
    radars: ArrayList<Radars>?,
    layerName: State<String?>?,
    onClick: (() -> Unit)? = null,
    layerTransparency: State<Int?>?,
    onReadyListener: OnWSIMapViewReadyCallback?,
    cameraListener: CameraListener? = null,
    geoLayerNames: State<Set<String>?>? = null,
) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // Remembered so the same manager stays registered as a lifecycle observer across
    // recompositions; the camera listener is captured only on first composition.
    val lifecycleManager = remember {
        WsiMapLifeCycleManager().apply {
            this.cameraListener = cameraListener
        }
    }

    // Re-registers when the lifecycle owner changes and unregisters on leaving composition so the
    // old lifecycle does not keep the manager.
    DisposableEffect(lifecycle) {
        val observer = lifecycleManager
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }

    val liveRadarLabel = stringResource(R.string.live_radar)

    // Remembered once, so it keeps the isEditMode, onClick, radars and listener values of the
    // first composition; later changes to those parameters are not seen here. The State holders
    // are read at call time, so their current values apply.
    val onMapReadyCallback: (WSIMapView) -> Unit = remember {
        { wsiMapView ->
            if (wsiMapView.isReady && WSIMapView.isAuthorized()) {
                val mapSettings = wsiMapView.wsiMap.mapSettings
                mapSettings.m = !isEditMode
                mapSettings.n = !isEditMode

                wsiMapView.setOnClickListener { onClick?.invoke() }

                // Apply the selected geo-overlays
                applyGeoOverlays(geoLayerNames, wsiMapView)

                wsiMapView.smartRadarManager?.also { smartRadarManager ->
                    smartRadarManager.setOnSmartRadarListener(
                        WeatherSmartRadarListener(wsiMapView.context, radars),
                    )
                }

                // Apply the selected raster layer
                selectRasterLayer(layerName, liveRadarLabel, layerTransparency, wsiMapView)

                // Called last so the listener sees the map with overlays, radar listener and
                // raster layer already applied.
                onReadyListener?.onMapReady(wsiMapView)
            }
        }
    }

    Box(modifier = modifier) {
        SafeAndroidView(
            factory = { context ->
                WSIMapView(context, WSIMapOptions()).apply {
                    setTag(tagName)
                    // The manager is given the view here so it can drive the map through lifecycle
                    // events and release it in onRelease.
                    lifecycleManager.mapView = this

                    val sweepArmSpeed = SweepArmSpeed(28000L)

                    // A missing color resource falls back to -1 instead of failing view creation.
                    val color = try {
                        ContextCompat.getColor(this.context, R.color.radar_sweep_color)
                    } catch (_: Resources.NotFoundException) {
                        -1
                    }

                    // Smart radar layers are added only at creation; a changed radars list does
                    // not add or remove layers on an existing view.
                    radars?.forEach { radar ->
                        addSmartRadarLayer(
                            radar.id,
                            radar.location,
                            sweepArmSpeed,
                            0.3f,
                            color,
                        )
                    }

                    wsiMap.setMapType(mapType)

                    // In edit mode, overlay intercepts taps; interaction on the map is disabled.
                    if (isEditMode) {
                        // Only set at creation, so toggling edit mode later does not add or remove
                        // this touch listener.
                        setOnTouchListener(ForecastTouchListener())
                    }

                    setOnMapReadyCallback { onMapReadyCallback(it) }
                }
            },
            modifier = Modifier.fillMaxSize(),
            update = { view ->
                view.wsiMap.setMapType(mapType)
                // Ensure layer and overlays always track the current selection, including after
                // the mapType change above.
                selectRasterLayer(layerName, liveRadarLabel, layerTransparency, view)
                applyGeoOverlays(geoLayerNames, view)
            },
            onRelease = {
                lifecycleManager.release()
            },
            onReset = {},
        )

        // The transparent clickable box sits above the map and takes taps in edit mode; without
        // onClick it is omitted.
        if (isEditMode && onClick != null) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent)
                    .clickable { onClick() },
            )
        }
    }
}

/** Resolves [layerName], finds the matching raster layer on the map, and activates it. */
private fun selectRasterLayer(
    layerName: State<String?>?,
    liveRadarLabel: String,
    layerTransparency: State<Int?>?,
    view: WSIMapView,
) {
    // A null holder or a null value leaves the current layer, transparency and smart-radar state
    // untouched.
    val name = layerName?.value ?: return
    val liveRadar = name == liveRadarLabel
    // The live radar label is localized text, so it is mapped to the map's own raster layer name;
    // any other label must equal a raster layer name exactly, or nothing changes.
    val lookupName = if (liveRadar) "Radar" else name
    val layer = view.wsiMap.availableRasterLayers.firstOrNull { it.name == lookupName } ?: return
    view.wsiMap.setActiveRasterLayer(layer, view)
    // A null transparency is applied as 0.
    view.wsiMap.setActiveRasterLayerTransparency(layer, layerTransparency?.value ?: 0)
    // Toggle live animated radar (smart-radar layers) to match the selection:
    // on only for "Live Radar", off for any other layer.
    view.smartRadarManager?.setEnabled(liveRadar)
}

/** Turns the currently selected geo-overlays on and everything else off. */
fun applyGeoOverlays(geoLayerNames: State<Set<String>?>?, wsiMap: WSIMapView) {
    // A null holder or value skips the update, so overlays keep their current on/off state; an
    // empty set turns every overlay off.
    if (geoLayerNames == null || geoLayerNames.value == null) return
    wsiMap.wsiMap.allGeoOverlays.forEach {
        if (geoLayerNames.value!!.contains(it.name)) {
            it.turnOnOverlay(wsiMap)
        } else {
            it.turnOffOverlay(wsiMap)
        }
    }
}
