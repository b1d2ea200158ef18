// Stand-in for the WSI map SDK (not served by any registry): the base map styles; title is the style key the app stores.
package com.wsi.mapsdk.map;

public enum WSIMapType {
    LIGHT("Light"),
    DARK("Dark"),
    SATELLITE_DARK("SatelliteDark");

    private final String title;

    WSIMapType(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
