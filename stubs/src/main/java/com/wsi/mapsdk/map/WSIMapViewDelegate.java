// Stand-in for the WSI map SDK (not served by any registry): the map view's geo-callout delegate; WSIMapView asks it for
// a callout view when the map is tapped and tells it when the callout is dismissed.
package com.wsi.mapsdk.map;

import android.view.View;

public interface WSIMapViewDelegate {
    View onOpenGeoCalloutView(WSIMapView mapView, WSIMapCalloutInfoList calloutInfoList, Object userObject);

    void onDismissGeoCalloutView(View view, Object userObject);
}
