// Stand-in for the WSI map SDK (not served by any registry): a geo overlay of the map's catalog; it keeps its on/off
// state and reports a change to the map's delegate (onGeoOverlayUpdated, main looper).
package com.wsi.mapsdk.map;

public final class WSIMapGeoOverlay extends WSIMapLayer {
    private boolean on;

    WSIMapGeoOverlay(String name) {
        super(name);
    }

    boolean isOn() {
        return on;
    }

    public void turnOnOverlay(WSIMapView mapView) {
        setOn(mapView, true);
    }

    public void turnOffOverlay(WSIMapView mapView) {
        setOn(mapView, false);
    }

    private void setOn(WSIMapView mapView, boolean value) {
        if (on == value) return;
        on = value;
        if (mapView != null) mapView.getWsiMap().geoOverlayUpdated(this);
    }
}
