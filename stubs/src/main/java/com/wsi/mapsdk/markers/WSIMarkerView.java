// Stand-in for the WSI map SDK (not served by any registry): a marker placed on the map by WSIMap.addMarker; it keeps
// the options it was made from.
package com.wsi.mapsdk.markers;

public final class WSIMarkerView {
    private final WSIMarkerViewOptions options;

    public WSIMarkerView(WSIMarkerViewOptions options) {
        this.options = options;
    }
}
