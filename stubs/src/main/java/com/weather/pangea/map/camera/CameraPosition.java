// Stand-in for the weather Pangea SDK (not served by any registry): an immutable camera position
// (target and zoom) made by CameraPositionBuilder.
package com.weather.pangea.map.camera;

import com.weather.pangea.geom.LatLng;

public final class CameraPosition {
    private final LatLng target;
    private final double zoom;

    CameraPosition(LatLng target, double zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public LatLng getTarget() {
        return target;
    }

    public double getZoom() {
        return zoom;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CameraPosition)) return false;
        CameraPosition that = (CameraPosition) other;
        return Double.compare(zoom, that.zoom) == 0 && target.equals(that.target);
    }

    @Override
    public int hashCode() {
        return 31 * target.hashCode() + Double.hashCode(zoom);
    }

    @Override
    public String toString() {
        return "CameraPosition(target=" + target + ", zoom=" + zoom + ")";
    }
}
