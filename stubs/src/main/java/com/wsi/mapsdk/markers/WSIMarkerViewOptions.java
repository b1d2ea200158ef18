// Stand-in for the WSI map SDK (not served by any registry): fluent marker options (position and icon) handed to
// WSIMap.addMarker.
package com.wsi.mapsdk.markers;

import com.weather.pangea.model.overlay.Icon;
import com.wsi.mapsdk.utils.WLatLng;

public final class WSIMarkerViewOptions {
    private WLatLng position;
    private Icon icon;

    public WSIMarkerViewOptions() {
    }

    public WSIMarkerViewOptions position(WLatLng position) {
        this.position = position;
        return this;
    }

    public WSIMarkerViewOptions icon(Icon icon) {
        this.icon = icon;
        return this;
    }
}
