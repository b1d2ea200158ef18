// Stand-in for the weather Pangea SDK (not served by any registry): a fluent builder of
// CameraPosition; an unset target is 0,0 and an unset zoom is 0.
package com.weather.pangea.map.camera;

import com.weather.pangea.geom.LatLng;

public final class CameraPositionBuilder {
    private LatLng target = new LatLng(0.0, 0.0);
    private double zoom;

    public CameraPositionBuilder() {
    }

    public CameraPositionBuilder setTarget(LatLng target) {
        this.target = target == null ? new LatLng(0.0, 0.0) : target;
        return this;
    }

    public CameraPositionBuilder setZoom(double zoom) {
        this.zoom = zoom;
        return this;
    }

    public CameraPosition build() {
        return new CameraPosition(target, zoom);
    }
}
