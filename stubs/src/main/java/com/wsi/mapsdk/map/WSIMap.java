// Stand-in for the WSI map SDK (not served by any registry): the map model behind a WSIMapView. It
// keeps the camera, map type, markers, raster layer catalog with the active layer, its time and
// data display modes, frame and transparencies, the geo overlays and the settings the app hands
// it, and calls its WSIMapDelegate (and posts Pangea camera events on its EventBus) on the main
// looper; the delegate set hears the active layer load, and so does each later layer. There is no
// renderer or network: a raster layer's frames are computed around now (past:
// every 10 minutes for 2 hours; future: hourly for 6 hours) and LOOPING steps through them.
package com.wsi.mapsdk.map;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.weather.pangea.event.CameraChangedEvent;
import com.weather.pangea.event.CameraIdledEvent;
import com.weather.pangea.event.CameraMoveStartedEvent;
import com.weather.pangea.map.camera.CameraPosition;
import com.weather.pangea.map.camera.CameraPositionBuilder;
import com.wsi.mapsdk.markers.WSIMarkerView;
import com.wsi.mapsdk.markers.WSIMarkerViewOptions;

import org.greenrobot.eventbus.EventBus;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public final class WSIMap {
    static final long PAST_STEP_MS = 10 * 60 * 1000L;
    static final int PAST_FRAMES = 12;
    static final long FUTURE_STEP_MS = 60 * 60 * 1000L;
    static final int FUTURE_FRAMES = 6;
    static final long LOOP_FRAME_MS = 500L;

    private final Context context;
    private final WSIMapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final EventBus eventBus = EventBus.builder().build();
    private final WSIMapSettings mapSettings = new WSIMapSettings();
    private final List<WSIMapRasterLayer> rasterLayers;
    private final List<WSIMapGeoOverlay> geoOverlays;
    private final List<WSIMarkerView> markers = new ArrayList<>();
    private final Map<WSIMapRasterLayer, Integer> transparencies = new IdentityHashMap<>();

    private CameraPosition cameraPosition = new CameraPositionBuilder().build();
    private WSIMapType mapType = WSIMapType.LIGHT;
    private WSIMapDelegate delegate;
    private WSIMapRasterLayer activeRasterLayer;
    private WSIMapRasterLayerTimeDisplayMode timeDisplayMode = WSIMapRasterLayerTimeDisplayMode.PAST_FUTURE;
    private WSIMapRasterLayerDataDisplayMode dataDisplayMode = WSIMapRasterLayerDataDisplayMode.STATIC;
    private long[] frames = new long[0];
    private long nowFrame;
    private int frame;
    private boolean paused;
    private boolean destroyed;

    private final Runnable loopStep = new Runnable() {
        @Override
        public void run() {
            if (!isLooping() || frames.length == 0) return;
            frame = (frame + 1) % frames.length;
            reportFrame();
            main.postDelayed(this, LOOP_FRAME_MS);
        }
    };

    WSIMap(Context context, WSIMapView view) {
        this.context = context;
        this.view = view;
        List<WSIMapRasterLayer> layers = new ArrayList<>();
        layers.add(new WSIMapRasterLayer("Radar", true, true));
        layers.add(new WSIMapRasterLayer("RadarSmooth", true, true));
        layers.add(new WSIMapRasterLayer("RadarOverSatellite", true, false));
        layers.add(new WSIMapRasterLayer("Satellite", true, false));
        layers.add(new WSIMapRasterLayer("Temperature", true, true));
        layers.add(new WSIMapRasterLayer("TemperatureLand", true, true));
        layers.add(new WSIMapRasterLayer("TemperatureWater", true, true));
        layers.add(new WSIMapRasterLayer("RoadWeather", false, true));
        layers.add(new WSIMapRasterLayer("Snowfall", false, true));
        layers.add(new WSIMapRasterLayer("WindSpeed", true, true));
        rasterLayers = Collections.unmodifiableList(layers);
        List<WSIMapGeoOverlay> overlays = new ArrayList<>();
        for (String name : new String[] {"StormTracks", "Lightning", "TropicalTracks", "TrafficFlows",
                "TrafficIncidents", "WeatherAlertsMarine", "WeatherAlertsFlood", "WeatherAlertsOther",
                "WeatherAlertsSevere", "WeatherAlertsTropical", "WeatherAlertsWinter"}) {
            overlays.add(new WSIMapGeoOverlay(name));
        }
        geoOverlays = Collections.unmodifiableList(overlays);
        // The radar layer is active from the start, showing the frame at or before now.
        activeRasterLayer = layers.get(0);
        computeFrames();
        frame = floorFrame(System.currentTimeMillis());
    }

    public Context getContext() {
        return context;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public WSIMapSettings getMapSettings() {
        return mapSettings;
    }

    /** A delegate set hears the active layer's data load, as the map loads it once it shows. */
    public void setDelegate(WSIMapDelegate delegate) {
        this.delegate = delegate;
        if (delegate != null && !destroyed) reportLayer();
    }

    public void setMapType(WSIMapType mapType) {
        if (mapType == null) return;
        this.mapType = mapType;
        view.applyMapType(mapType);
    }

    // --- camera ---

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** Jumps the camera; the Pangea move-started, changed and idled events follow on the main looper. */
    public void moveCamera(CameraPosition position) {
        if (position == null || destroyed) return;
        cameraPosition = position;
        main.post(() -> {
            eventBus.post(new CameraMoveStartedEvent());
            eventBus.post(new CameraChangedEvent());
            eventBus.post(new CameraIdledEvent());
        });
    }

    // --- markers ---

    public WSIMarkerView addMarker(WSIMarkerViewOptions options) {
        WSIMarkerView marker = new WSIMarkerView(options);
        markers.add(marker);
        return marker;
    }

    public void removeMarker(WSIMarkerView marker) {
        markers.remove(marker);
    }

    // --- geo overlays ---

    public List<WSIMapGeoOverlay> getAllGeoOverlays() {
        return geoOverlays;
    }

    void geoOverlayUpdated(WSIMapGeoOverlay overlay) {
        dispatch(d -> d.onGeoOverlayUpdated(overlay));
    }

    WSIMapCalloutInfoList calloutInfo() {
        List<String> names = new ArrayList<>();
        for (WSIMapGeoOverlay overlay : geoOverlays) {
            if (overlay.isOn()) names.add(overlay.getName());
        }
        return new WSIMapCalloutInfoList(names);
    }

    // --- raster layers ---

    public List<WSIMapRasterLayer> getAvailableRasterLayers() {
        return rasterLayers;
    }

    public WSIMapRasterLayer getActiveRasterLayer() {
        return activeRasterLayer;
    }

    /**
     * Activates the layer. Activating the layer that is already active changes nothing and calls
     * no callback; otherwise the delegate hears data loading, the layer change, its loop times, its
     * frame (the latest at or before now) and data completed.
     */
    public void setActiveRasterLayer(WSIMapRasterLayer layer, WSIMapView mapView) {
        if (layer == null || layer == activeRasterLayer || destroyed) return;
        activeRasterLayer = layer;
        computeFrames();
        frame = floorFrame(System.currentTimeMillis());
        reportLayer();
    }

    /** Keeps the transparency (0-100) given for a layer. */
    public void setActiveRasterLayerTransparency(WSIMapRasterLayer layer, int transparency) {
        if (layer == null) return;
        transparencies.put(layer, Math.max(0, Math.min(100, transparency)));
    }

    /** A change of mode recomputes the frames and reports the mode, the loop times and the frame. */
    public void setActiveRasterLayerTimeDisplayMode(WSIMapRasterLayerTimeDisplayMode mode) {
        if (mode == null || mode == timeDisplayMode || destroyed) return;
        long shown = frames.length == 0 ? System.currentTimeMillis() : frames[frame];
        timeDisplayMode = mode;
        computeFrames();
        frame = floorFrame(shown);
        WSIRasterLayerLoopTimes loopTimes = loopTimes();
        dispatch(d -> d.onActiveRasterLayerTimeDisplayModeChanged(mode));
        dispatch(d -> d.onActveRasterLayerLoopTimesChanged(loopTimes));
        reportFrame();
    }

    /** STATIC holds the current frame; LOOPING steps a frame every 500 ms, wrapping to the first. */
    public void setActiveRasterLayerDataDisplayMode(WSIMapRasterLayerDataDisplayMode mode) {
        if (mode == null || mode == dataDisplayMode || destroyed) return;
        dataDisplayMode = mode;
        dispatch(d -> d.onActiveRasterLayerDataDisplayModeChanged(mode));
        updateLooping();
    }

    /** Selects the frame for the time (FLOOR: latest at or before it, else the first); reported if it changes. */
    public void setActiveRasterLayerTilesTime(long time, WSIMapSelectMode selectMode) {
        if (destroyed || frames.length == 0) return;
        int selected = floorFrame(time);
        if (selected != frame) {
            frame = selected;
            reportFrame();
        }
    }

    /**
     * Shows frame index (clamped to the frames); a negative index keeps the frame already chosen.
     * Reported if it changes.
     */
    public void setActiveRasterLayerTilesFrame(int index) {
        if (destroyed || frames.length == 0 || index < 0) return;
        int selected = Math.min(index, frames.length - 1);
        if (selected != frame) {
            frame = selected;
            reportFrame();
        }
    }

    // --- view lifecycle (from WSIMapView) ---

    void setPaused(boolean paused) {
        this.paused = paused;
        updateLooping();
    }

    void destroy() {
        destroyed = true;
        delegate = null;
        main.removeCallbacksAndMessages(null);
    }

    // --- internals ---

    private boolean isLooping() {
        return dataDisplayMode == WSIMapRasterLayerDataDisplayMode.LOOPING && !paused && !destroyed;
    }

    private void updateLooping() {
        main.removeCallbacks(loopStep);
        if (isLooping()) main.postDelayed(loopStep, LOOP_FRAME_MS);
    }

    private void computeFrames() {
        WSIMapRasterLayer layer = activeRasterLayer;
        long now = System.currentTimeMillis();
        nowFrame = now - now % PAST_STEP_MS;
        boolean past = layer != null && layer.hasPast() && timeDisplayMode != WSIMapRasterLayerTimeDisplayMode.FUTURE;
        boolean future = layer != null && layer.hasFuture() && timeDisplayMode != WSIMapRasterLayerTimeDisplayMode.PAST;
        List<Long> times = new ArrayList<>();
        if (past) {
            for (int i = PAST_FRAMES; i > 0; i--) times.add(nowFrame - i * PAST_STEP_MS);
        }
        times.add(nowFrame);
        if (future) {
            for (int i = 1; i <= FUTURE_FRAMES; i++) times.add(nowFrame + i * FUTURE_STEP_MS);
        }
        frames = new long[times.size()];
        for (int i = 0; i < frames.length; i++) frames[i] = times.get(i);
    }

    private int floorFrame(long time) {
        int selected = 0;
        for (int i = 0; i < frames.length; i++) {
            if (frames[i] <= time) selected = i;
        }
        return selected;
    }

    private WSIRasterLayerLoopTimes loopTimes() {
        return new WSIRasterLayerLoopTimes(timeDisplayMode.name(), frames[0], nowFrame, nowFrame,
                frames[frames.length - 1], PAST_STEP_MS);
    }

    private void reportLayer() {
        WSIMapRasterLayer layer = activeRasterLayer;
        WSIRasterLayerLoopTimes loopTimes = loopTimes();
        dispatch(WSIMapDelegate::onDataStartLoading);
        dispatch(d -> d.onActiveRasterLayerChanged(layer));
        dispatch(d -> d.onActveRasterLayerLoopTimesChanged(loopTimes));
        reportFrame();
        dispatch(WSIMapDelegate::onDataCompleted);
    }

    private void reportFrame() {
        int current = frame;
        int total = frames.length;
        long shown = frames[current];
        long last = frames[total - 1];
        WSIRasterLayerLoopTimes loopTimes = loopTimes();
        String label = DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(shown));
        dispatch(d -> d.onActiveRasterLayerTilesFrameChanged(current, total, shown, last, loopTimes));
        dispatch(d -> d.onTimeChanged(label, shown));
    }

    private interface Call {
        void on(WSIMapDelegate delegate);
    }

    /** Calls the delegate set at the time the main looper runs the call. */
    private void dispatch(Call call) {
        main.post(() -> {
            WSIMapDelegate d = delegate;
            if (d != null && !destroyed) call.on(d);
        });
    }
}
