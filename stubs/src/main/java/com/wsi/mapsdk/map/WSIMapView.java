// Stand-in for the WSI map SDK (not served by any registry): a plain FrameLayout that the radar
// screens host. It owns a WSIMap (camera, layers, overlays, settings), becomes ready on the next
// main-looper turn after creation and then calls the OnWSIMapViewReadyCallback it is given (on the
// main looper), paints a flat background for the map type, and on a tap asks its
// WSIMapViewDelegate for a geo callout (a second tap dismisses it). Nothing is rendered or fetched.
package com.wsi.mapsdk.map;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import android.widget.FrameLayout;

import com.wsi.mapsdk.radar.RadarStatusManager;
import com.wsi.mapsdk.radar.SmartRadarManager;
import com.wsi.mapsdk.radar.SweepArmSpeed;

import java.util.ArrayList;
import java.util.List;

public class WSIMapView extends FrameLayout {
    private static String apiKey;
    private static boolean initialized;
    private static double lightningLatitude;
    private static double lightningLongitude;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final WSIMapOptions options;
    private final WSIMap wsiMap;
    private final SmartRadarManager smartRadarManager = new SmartRadarManager();
    private final RadarStatusManager radarStatusManager = new RadarStatusManager();
    private final List<Object[]> smartRadarLayers = new ArrayList<>();
    private OnWSIMapViewReadyCallback readyCallback;
    private WSIMapViewDelegate delegate;
    private Object dataManager;
    private Object calloutPresentation;
    private boolean ready;
    private boolean destroyed;
    private boolean calloutOpen;
    private View calloutView;

    /** Keeps the SDK key; the map counts as authorized once a non-empty key is set. */
    public static void setApiKey(Context context, String key) {
        apiKey = key;
    }

    public static void initBeforeCreate(Context context) {
        initialized = true;
    }

    public static boolean isAuthorized() {
        return apiKey != null && !apiKey.isEmpty();
    }

    /** Keeps the point the lightning overlay is centred on. */
    public static void setLightningLocation(double latitude, double longitude) {
        lightningLatitude = latitude;
        lightningLongitude = longitude;
    }

    public WSIMapView(Context context, WSIMapOptions options) {
        super(context);
        this.options = options;
        this.wsiMap = new WSIMap(context, this);
        applyMapType(WSIMapType.LIGHT);
        main.post(() -> {
            if (destroyed) return;
            ready = true;
            OnWSIMapViewReadyCallback callback = readyCallback;
            if (callback != null) callback.onMapReady(this);
        });
    }

    public WSIMap getWsiMap() {
        return wsiMap;
    }

    public boolean isReady() {
        return ready;
    }

    /** Called on the main looper once the view is ready (right away, posted, if it already is). */
    public void setOnMapReadyCallback(OnWSIMapViewReadyCallback callback) {
        readyCallback = callback;
        if (ready && callback != null) {
            main.post(() -> {
                if (!destroyed && readyCallback == callback) callback.onMapReady(this);
            });
        }
    }

    public void setDelegate(WSIMapViewDelegate delegate) {
        if (delegate == null) dismissCallout();
        this.delegate = delegate;
    }

    public SmartRadarManager getSmartRadarManager() {
        return smartRadarManager;
    }

    public RadarStatusManager getRadarStatusManager() {
        return radarStatusManager;
    }

    /** Keeps a smart-radar layer: the radar's id and location, sweep speed, opacity and sweep colour. */
    public void addSmartRadarLayer(Object id, Object location, SweepArmSpeed sweepArmSpeed, float opacity, int color) {
        smartRadarLayers.add(new Object[] {id, location, sweepArmSpeed, opacity, color});
    }

    public void setDataManager(Object dataManager) {
        this.dataManager = dataManager;
    }

    public void setCalloutPresentation(Object calloutPresentation) {
        this.calloutPresentation = calloutPresentation;
    }

    public void onStart() {
    }

    public void onResume() {
        wsiMap.setPaused(false);
    }

    public void onPause() {
        wsiMap.setPaused(true);
    }

    public void onStop() {
        wsiMap.setPaused(true);
    }

    public void onDestroy() {
        destroyed = true;
        ready = false;
        readyCallback = null;
        main.removeCallbacksAndMessages(null);
        wsiMap.destroy();
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        WSIMapViewDelegate d = delegate;
        if (d == null || destroyed) return handled;
        if (calloutOpen) {
            dismissCallout();
        } else {
            calloutOpen = true;
            calloutView = d.onOpenGeoCalloutView(this, wsiMap.calloutInfo(), null);
            if (calloutView != null && calloutView.getParent() == null) addView(calloutView);
        }
        return true;
    }

    private void dismissCallout() {
        WSIMapViewDelegate d = delegate;
        if (!calloutOpen) return;
        calloutOpen = false;
        View view = calloutView;
        calloutView = null;
        if (view != null && view.getParent() == this) removeView(view);
        if (d != null) d.onDismissGeoCalloutView(view, null);
    }

    void applyMapType(WSIMapType type) {
        switch (type) {
            case DARK:
                setBackgroundColor(Color.rgb(0x26, 0x2A, 0x30));
                break;
            case SATELLITE_DARK:
                setBackgroundColor(Color.rgb(0x14, 0x22, 0x1C));
                break;
            default:
                setBackgroundColor(Color.rgb(0xE8, 0xEC, 0xEF));
                break;
        }
    }
}
