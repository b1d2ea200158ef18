// Stand-in for the WSI map SDK (not served by any registry): creation options of a WSIMapView (the app passes defaults).
package com.wsi.mapsdk.map;

public final class WSIMapOptions {
    public WSIMapOptions() {
    }
}
