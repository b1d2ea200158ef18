// Stand-in for the WSI map SDK (not served by any registry): called on the main looper once a WSIMapView is ready.
package com.wsi.mapsdk.map;

public interface OnWSIMapViewReadyCallback {
    void onMapReady(WSIMapView mapView);
}
