// Stand-in for the WSI map SDK (not served by any registry): the map's settings object (WSIMap.getMapSettings()); it
// keeps the two interaction flags the app sets, both on by default.
package com.wsi.mapsdk.map;

public final class WSIMapSettings {
    public boolean m = true;
    public boolean n = true;

    WSIMapSettings() {
    }
}
