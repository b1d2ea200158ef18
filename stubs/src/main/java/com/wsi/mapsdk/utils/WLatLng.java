// Stand-in for the WSI map SDK (not served by any registry): a latitude/longitude pair for markers.
package com.wsi.mapsdk.utils;

public final class WLatLng {
    private final double latitude;
    private final double longitude;

    public WLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "WLatLng(" + latitude + ", " + longitude + ")";
    }
}
